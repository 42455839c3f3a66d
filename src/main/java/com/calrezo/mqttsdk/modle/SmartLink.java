/*
 * Wraps one DeviceBean; device stays null until setDevice is called.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 一次配网的结果
 */
public class SmartLink {
    private DeviceBean device;

    public DeviceBean getDevice() {
        return device;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }
}
