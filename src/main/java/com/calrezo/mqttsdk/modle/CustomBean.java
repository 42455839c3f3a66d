/*
 * Carries a single device id, which can be set but not read back.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 报警列表的筛选条件：设备
 */
public class CustomBean {
    private int deviceId;

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
}
