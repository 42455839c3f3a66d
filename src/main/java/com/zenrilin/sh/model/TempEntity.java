/*
 * A read-only reading: temperature and humidity as floats, weekday and hour as strings, each
 * exposed by a getter.
 */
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

    public float getHy() {
        return hy;
    }

    public String getWeek() {
        return week;
    }

    public String getHour() {
        return hour;
    }
}
