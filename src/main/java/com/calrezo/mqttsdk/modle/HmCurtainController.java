/*
 * Holds the settings of a curtain controller as plain int fields with getters and setters, handed
 * to listeners through onCurtainController. Every field starts at -1, so -1 means nothing assigned
 * that field. The s and e prefixes form two groups, each made of day, month, hour and minutes.
 */
package com.calrezo.mqttsdk.modle;

/**
 * Description :窗帘控制器
 */

public class HmCurtainController {

    /**
     * toString prints -1 unchanged, so a printed -1 shows an unassigned field rather than a real
     * reading.
     */
    private int onoff = -1;
    private int MA = -1;
    private int wf = -1;
    /**
     * No range checks are made: any int can be stored, so a consumer must validate these values
     * before treating them as a calendar date or time.
     */
    private int sDay = -1;
    private int sMonth = -1;
    private int sHour = -1;
    private int sMinutes = -1;
    private int eDay = -1;
    private int eMonth = -1;
    private int eHour = -1;
    private int eMinutes = -1;

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public int getMA() {
        return MA;
    }

    public void setMA(int MA) {
        this.MA = MA;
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

    @Override
    public String toString() {
        return "HmCurtainController{" +
                "onoff=" + onoff +
                ", MA=" + MA +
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
}
