/*
 * Plain settings holder. Every field starts at -1, so code reading it can tell fields that were
 * set from untouched ones. Setters store any int without range checks, and getters return exactly
 * what was stored, so -1 can also be set back explicitly.
 */
package com.calrezo.mqttsdk.modle;

/**
 * RGB 灯：开关、亮度、颜色、星期标志和开始（s）、结束（e）时间；-1 表示未设置
 */
public class HmRgb {
    private int onoff = -1;
    private int brightness = -1;
    /**
     * The three color channels are independent: setting one leaves the other two at -1.
     */
    private int colorR = -1;
    private int colorG = -1;
    private int colorB = -1;
    /**
     * wf is one int that is kept apart from the date and time fields and stored unchecked.
     */
    private int wf = -1;
    /**
     * Start fields carry an s prefix and end fields an e prefix, and the accessors keep that
     * lowercase letter, as in getsDay and seteDay.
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

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getColorR() {
        return colorR;
    }

    public void setColorR(int colorR) {
        this.colorR = colorR;
    }

    public int getColorG() {
        return colorG;
    }

    public void setColorG(int colorG) {
        this.colorG = colorG;
    }

    public int getColorB() {
        return colorB;
    }

    public void setColorB(int colorB) {
        this.colorB = colorB;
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
