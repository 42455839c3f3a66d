/*
 * On each broadcast it receives, asks the ConnectivityManager for the Wi-Fi network's state and
 * reports it through one of two callback methods. The intent's extras are ignored.
 */
package com.zenrilin.sh.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenrilin.sh.interfaces.WifiStateCallback;

/**
 * Tells the callback on every Wi-Fi or connectivity change whether Wi-Fi is connected now.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    private WifiStateCallback callback;

    public NetworkConnectChangedReceiver(WifiStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A missing Wi-Fi NetworkInfo counts as disconnected, so exactly one of connected or
        // disConnected runs per broadcast.
        if (wifi != null && wifi.isConnected()) {
            callback.connected(wifi);
        } else {
            callback.disConnected();
        }
    }
}
