/*
 * Serializable holder for three strings; only the MAC has a getter, so the IP and the name can be
 * set but not read back here.
 */
package com.calrezo.mqttsdk.modle;

import java.io.Serializable;

/**
 * 配网成功的设备（MAC、IP、名称）
 */
public class DeviceBean implements Serializable {
    private String macAddress;
    private String deviceIP;
    private String deviceName;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
