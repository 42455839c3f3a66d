package com.calrezo.mqttsdk.listtner;

import com.calrezo.mqttsdk.modle.HmDevice;

/**
 * Told how connecting a device went: 0 on success, a negative refusal code or 110 otherwise.
 */
public interface HmConnectDevice {
    /**
     * Any code other than 0 means the device did not connect.
     */
    void onConnectDevice(HmDevice hmDevice, int code);
}
