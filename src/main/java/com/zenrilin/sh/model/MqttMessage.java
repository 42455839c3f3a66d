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

    public void setType(int type) {
        this.type = type;
    }

    public int getDevtype() {
        return devtype;
    }

    public void setDevtype(int devtype) {
        this.devtype = devtype;
    }

    public List<MqttDevice> getList() {
        return list;
    }

    public void setList(List<MqttDevice> list) {
        this.list = list;
    }
}
