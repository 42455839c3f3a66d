/*
 * Callback told of a connection, with its NetworkInfo, or of a disconnection without any.
 */
package com.zenrilin.sh.interfaces;

import android.net.NetworkInfo;

public interface WifiStateCallback {
    void connected(NetworkInfo networkInfo);

    void disConnected();
}
