/*
 * A serializable, read-only value: the type code, MAC and sub-index are exposed through getters
 * only, with no setters.
 */
package com.zenrilin.sh.model;

import java.io.Serializable;

/**
 * 网关上报的子设备
 */
public class MqttDevice implements Serializable {
    private int devType;
    private String devMac;
    private int subIndex;

    public int getDevType() {
        return devType;
    }

    public String getDevMac() {
        return devMac;
    }

    public int getSubIndex() {
        return subIndex;
    }
}
