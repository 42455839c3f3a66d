/*
 * Callback with two outcomes: pass with no data, or refuse with a message.
 */
package com.zenrilin.sh.interfaces;

public interface ValidateCallback {
    void pass();

    void refuse(String msg);
}
