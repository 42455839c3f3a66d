/*
 * A serializable, read-only message with a type code, a device type code and the reported
 * MqttDevice list, each behind a getter.
 */
package com.zenrilin.sh.model;

import java.io.Serializable;
import java.util.List;

/**
 * 网关经 MQTT 推送的消息，type 5 为报警
 */
public class MqttMessage implements Serializable {
    private int type;
    private int devtype;
    private List<MqttDevice> list;

    public int getType() {
        return type;
    }

    public int getDevtype() {
        return devtype;
    }

    public List<MqttDevice> getList() {
        return list;
    }
}
