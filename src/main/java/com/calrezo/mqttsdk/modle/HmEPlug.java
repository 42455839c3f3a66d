/*
 * Holds one plug state as plain int fields with getters and setters: onoff, wf, and two matching
 * groups of day, month, hour and minutes, one prefixed s and one prefixed e.
 */
package com.calrezo.mqttsdk.modle;

public class HmEPlug {
    /**
     * Every field starts at -1, so a getter returns -1 for any field whose setter has not run, and
     * toString shows -1 there too.
     */
    private int onoff = -1;
    private int wf = -1;
    /**
     * Setters store whatever int they get, with no range check, so a month of 13 or minutes of 75
     * is kept as given.
     */
    private int sDay = -1;
    private int sMonth = -1;
    private int sHour = -1;
    private int sMinutes = -1;
    private int eDay = -1;
    private int eMonth = -1;
    private int eHour = -1;
    private int eMinutes = -1;

    /**
     * Prints all ten fields in declaration order, for example HmEPlug{onoff=1, wf=-1, ...} when
     * only setOnoff(1) has been called.
     */
    @Override
    public String toString() {
        return "HmEPlug{" +
                "onoff=" + onoff +
                ", wf=" + wf +
                ", sDay=" + sDay +
                ", sMonth=" + sMonth +
                ", sHour=" + sHour +
                ", sMinutes=" + sMinutes +
                ", eDay=" + eDay +
                ", eMonth=" + eMonth +
                ", eHour=" + eHour +
                ", eMinutes=" + eMinutes +
                '}';
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public int getWf() {
        return wf;
    }

    public void setWf(int wf) {
        this.wf = wf;
    }

    public int getsDay() {
        return sDay;
    }

    public void setsDay(int sDay) {
        this.sDay = sDay;
    }

    public int getsMonth() {
        return sMonth;
    }

    public void setsMonth(int sMonth) {
        this.sMonth = sMonth;
    }

    public int getsHour() {
        return sHour;
    }

    public void setsHour(int sHour) {
        this.sHour = sHour;
    }

    public int getsMinutes() {
        return sMinutes;
    }

    public void setsMinutes(int sMinutes) {
        this.sMinutes = sMinutes;
    }

    public int geteDay() {
        return eDay;
    }

    public void seteDay(int eDay) {
        this.eDay = eDay;
    }

    public int geteMonth() {
        return eMonth;
    }

    public void seteMonth(int eMonth) {
        this.eMonth = eMonth;
    }

    public int geteHour() {
        return eHour;
    }

    public void seteHour(int eHour) {
        this.eHour = eHour;
    }

    public int geteMinutes() {
        return eMinutes;
    }

    public void seteMinutes(int eMinutes) {
        this.eMinutes = eMinutes;
    }
}
