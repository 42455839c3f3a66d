/*
 * Plain timer holder: each field defaults to -1 until set, and setters store any int unchecked, so
 * -1 can be set back explicitly.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 定时：月、日、时、分和星期标志；-1 表示未设置
 */
public class HmTimer {
    private int month = -1;
    private int day = -1;
    private int hour = -1;
    private int minutes = -1;
    /**
     * wf is stored independently of the date and time fields.
     */
    private int wf = -1;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getWf() {
        return wf;
    }

    public void setWf(int wf) {
        this.wf = wf;
    }
}
