/*
 * Query holder that can only be written: product id, device id and firmware type can be set but
 * not read back here.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 查询最新固件：产品、设备和固件类型
 */
public class OTAVersion {
    private String productId;
    private int deviceId;
    private int firmwareType;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setFirmwareType(int firmwareType) {
        this.firmwareType = firmwareType;
    }
}
