/*
 * Serializable transfer object carrying a device's MAC, name, type, point, sub-index and topic.
 */
package com.zenrilin.sh.model;

import java.io.Serializable;

public class DeviceDto  implements Serializable {
    /**
     * The fields are public as well as exposed through getters and setters, so callers can change
     * them directly without passing through the setters.
     */
    public String devmac;
    public String devname;
    public int devtype;
    public String point;
    /**
     * An int here but a String in Device.
     */
    public int subindex;
    public String topic;

    public String getDevmac() {
        return devmac;
    }

    public void setDevmac(String devmac) {
        this.devmac = devmac;
    }

    public String getDevname() {
        return devname;
    }

    public void setDevname(String devname) {
        this.devname = devname;
    }

    public int getDevtype() {
        return devtype;
    }

    public void setDevtype(int devtype) {
        this.devtype = devtype;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getSubindex() {
        return subindex;
    }

    public void setSubindex(int subindex) {
        this.subindex = subindex;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
