/*
 * Serializable bean for one device: name, type, topic, point, sub-index, MAC, uid, run time, hy
 * and tp values and two status codes, all read and written through plain getters and setters that
 * do no checks.
 */
package com.zenrilin.sh.model;

import java.io.Serializable;

public class Device implements Serializable {
    private String devname;

    private int devtype;

    /**
     * Starts at -1 rather than 0, so a Device whose status was never set can be told apart from
     * one set to 0; setStatus stores any int unchanged.
     */
    private int status = -1;

    private String topic;

    private String point;

    /**
     * Held as a String here, while DeviceDto and DeviceInfo hold subindex as an int, so copying
     * between them needs a conversion.
     */
    private String subindex;

    /**
     * Starts at -1 like status, so an unset online value differs from a stored 0.
     */
    private int online = -1;

    private long runTime;

    private String devmac;
    private float hy;
    private float tp;

    private String uid;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }


    public String getSubindex() {
        return subindex;
    }

    public void setSubindex(String subindex) {
        this.subindex = subindex;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public long getRunTime() {
        return runTime;
    }

    public void setRunTime(long runTime) {
        this.runTime = runTime;
    }

    public String getDevmac() {
        return devmac;
    }

    public void setDevmac(String devmac) {
        this.devmac = devmac;
    }

    public float getHy() {
        return hy;
    }

    public void setHy(float hy) {
        this.hy = hy;
    }

    public float getTp() {
        return tp;
    }

    public void setTp(float tp) {
        this.tp = tp;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
