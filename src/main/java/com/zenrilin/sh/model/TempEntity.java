package com.zenrilin.sh.model;

/**
 * 温湿度数据，week 为 0（周日）至 6，hour 为时刻
 */
public class TempEntity {
    private float tp;
    private float hy;
    private String week;
    private String hour;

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

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }
}
