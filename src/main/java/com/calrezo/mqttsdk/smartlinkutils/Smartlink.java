/*
 * Common contract for module-specific configurators: start, stop, swap callback, release
 * references.
 */
package com.calrezo.mqttsdk.smartlinkutils;

/**
 * @desc 不同模组的Smartlign使用该接口实现。
 */
public interface Smartlink {

    void startConfig(String apSsid, String apBssid, String apPassword, int timeoutMillisecond);

    void stopConfig();

    void setConfigCallback(ConfigCallback configCallback);

    void release();
}
