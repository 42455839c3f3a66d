/*
 * Callback that receives a configured device's IP and MAC, or an error.
 */
package com.calrezo.mqttsdk.smartlinkutils;

/**
 * @desc 配网结果回调
 */
public interface ConfigCallback {

    void onConfigSucceed(String ip, String mac);

    void onErr();
}
