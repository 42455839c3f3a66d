/*
 * Plain, non-serializable holder of one device report: topic, online and on/off values, power and
 * power alarm, message type, hy and tp values, sub-index, log time, record time and uid, read and
 * written only through getters and setters.
 */
package com.zenrilin.sh.model;

public class DeviceInfo {
    private String topic;
    private int online;
    private int power;
    private int poweralarm;
    /**
     * Returned by getLogtime exactly as stored; unlike MonitorData, no scaling is applied on read.
     */
    private long logtime;
    private int msgtype;
    private int onoff;
    private float tp;
    private float hy;
    private int subindex;
    /**
     * rectime is a String while logtime is a long, so the two times arrive in different forms and
     * are not converted here.
     */
    private String rectime;
    /**
     * uid is a long here but a String in Device, so moving it between the two needs a conversion.
     */
    private long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getSubindex() {
        return subindex;
    }

    public void setSubindex(int subindex) {
        this.subindex = subindex;
    }

    public String getRectime() {
        return rectime;
    }

    public void setRectime(String rectime) {
        this.rectime = rectime;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }


    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getPoweralarm() {
        return poweralarm;
    }

    public void setPoweralarm(int poweralarm) {
        this.poweralarm = poweralarm;
    }

    public long getLogtime() {
        return logtime;
    }

    public void setLogtime(long logtime) {
        this.logtime = logtime;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public float getTp() {
        return tp;
    }

    public void setTp(float tp) {
        this.tp = tp;
    }

    public float getHy() {
        return hy;
    }

    public void setHy(float hy) {
        this.hy = hy;
    }
}
