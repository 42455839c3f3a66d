/*
 * Holds three parallel timer groups, numbered 1 to 3, each made of an onoff value, a wf value and
 * day, month, hour and minute fields under s and e prefixes, thirty ints in all. Every field
 * starts at -1 and keeps it until its setter runs, so -1 marks a value that was never set. Callers
 * fill whichever groups they need through the setters and read them back through the getters, and
 * toString is the only other behaviour. Nothing here turns these fields into JSON, and no method
 * validates, copies or locks the state.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 定时开关
 */
public class HmOnoff {

    /**
     * Group 1, suffix 1. The -1 initializer matters: an int field would otherwise start at 0, and
     * a reader could not tell a stored 0 from a field nobody set.
     */
    private int onoff1 = -1;
    private int wf1 = -1;
    private int sDay1 = -1;
    private int sMonth1 = -1;
    private int sHour1 = -1;
    private int sMinutes1 = -1;
    private int eDay1 = -1;
    private int eMonth1 = -1;
    private int eHour1 = -1;
    private int eMinutes1 = -1;

    /**
     * Group 2 repeats group 1 field for field with suffix 2; the groups share no state, so setting
     * one leaves the other two at -1.
     */
    private int onoff2 = -1;
    private int wf2 = -1;
    private int sDay2 = -1;
    private int sMonth2 = -1;
    private int sHour2 = -1;
    private int sMinutes2 = -1;
    private int eDay2 = -1;
    private int eMonth2 = -1;
    private int eHour2 = -1;
    private int eMinutes2 = -1;

    /**
     * Group 3, suffix 3, laid out like groups 1 and 2; a fourth group would need ten more fields,
     * twenty accessors and ten toString entries written by hand.
     */
    private int onoff3 = -1;
    private int wf3 = -1;
    private int sDay3 = -1;
    private int sMonth3 = -1;
    private int sHour3 = -1;
    private int sMinutes3 = -1;
    private int eDay3 = -1;
    private int eMonth3 = -1;
    private int eHour3 = -1;
    private int eMinutes3 = -1;

    @Override
    public String toString() {
        // Prints all thirty fields in group order, unset ones included, so an untouched wf1 shows
        // as wf1=-1; the result is plain text, not JSON, and unlike HmPlug no -1 field is dropped.
        return "HmOnoff{" +
                "onoff1=" + onoff1 +
                ", wf1=" + wf1 +
                ", sDay1=" + sDay1 +
                ", sMonth1=" + sMonth1 +
                ", sHour1=" + sHour1 +
                ", sMinutes1=" + sMinutes1 +
                ", eDay1=" + eDay1 +
                ", eMonth1=" + eMonth1 +
                ", eHour1=" + eHour1 +
                ", eMinutes1=" + eMinutes1 +
                ", onoff2=" + onoff2 +
                ", wf2=" + wf2 +
                ", sDay2=" + sDay2 +
                ", sMonth2=" + sMonth2 +
                ", sHour2=" + sHour2 +
                ", sMinutes2=" + sMinutes2 +
                ", eDay2=" + eDay2 +
                ", eMonth2=" + eMonth2 +
                ", eHour2=" + eHour2 +
                ", eMinutes2=" + eMinutes2 +
                ", onoff3=" + onoff3 +
                ", wf3=" + wf3 +
                ", sDay3=" + sDay3 +
                ", sMonth3=" + sMonth3 +
                ", sHour3=" + sHour3 +
                ", sMinutes3=" + sMinutes3 +
                ", eDay3=" + eDay3 +
                ", eMonth3=" + eMonth3 +
                ", eHour3=" + eHour3 +
                ", eMinutes3=" + eMinutes3 +
                '}';
    }

    public int getOnoff1() {
        return onoff1;
    }

    /**
     * Setters store the int exactly as passed, with no bounds check, and passing -1 puts a field
     * back into the unset state.
     */
    public void setOnoff1(int onoff1) {
        this.onoff1 = onoff1;
    }

    public int getWf1() {
        return wf1;
    }

    public void setWf1(int wf1) {
        this.wf1 = wf1;
    }

    /**
     * Accessor names keep the field's lowercase s or e prefix right after get or set, as getsDay1
     * and seteDay1; renaming a field does not rename its pair of methods.
     */
    public int getsDay1() {
        return sDay1;
    }

    public void setsDay1(int sDay1) {
        this.sDay1 = sDay1;
    }

    public int getsMonth1() {
        return sMonth1;
    }

    public void setsMonth1(int sMonth1) {
        this.sMonth1 = sMonth1;
    }

    public int getsHour1() {
        return sHour1;
    }

    public void setsHour1(int sHour1) {
        this.sHour1 = sHour1;
    }

    public int getsMinutes1() {
        return sMinutes1;
    }

    public void setsMinutes1(int sMinutes1) {
        this.sMinutes1 = sMinutes1;
    }

    /**
     * Each e-prefixed accessor touches only its own field, and nothing compares an e-prefixed
     * value with its s-prefixed counterpart.
     */
    public int geteDay1() {
        return eDay1;
    }

    public void seteDay1(int eDay1) {
        this.eDay1 = eDay1;
    }

    public int geteMonth1() {
        return eMonth1;
    }

    public void seteMonth1(int eMonth1) {
        this.eMonth1 = eMonth1;
    }

    public int geteHour1() {
        return eHour1;
    }

    public void seteHour1(int eHour1) {
        this.eHour1 = eHour1;
    }

    public int geteMinutes1() {
        return eMinutes1;
    }

    public void seteMinutes1(int eMinutes1) {
        this.eMinutes1 = eMinutes1;
    }

    public int getOnoff2() {
        return onoff2;
    }

    public void setOnoff2(int onoff2) {
        this.onoff2 = onoff2;
    }

    public int getWf2() {
        return wf2;
    }

    public void setWf2(int wf2) {
        this.wf2 = wf2;
    }

    public int getsDay2() {
        return sDay2;
    }

    public void setsDay2(int sDay2) {
        this.sDay2 = sDay2;
    }

    public int getsMonth2() {
        return sMonth2;
    }

    public void setsMonth2(int sMonth2) {
        this.sMonth2 = sMonth2;
    }

    public int getsHour2() {
        return sHour2;
    }

    public void setsHour2(int sHour2) {
        this.sHour2 = sHour2;
    }

    public int getsMinutes2() {
        return sMinutes2;
    }

    public void setsMinutes2(int sMinutes2) {
        this.sMinutes2 = sMinutes2;
    }

    public int geteDay2() {
        return eDay2;
    }

    public void seteDay2(int eDay2) {
        this.eDay2 = eDay2;
    }

    public int geteMonth2() {
        return eMonth2;
    }

    public void seteMonth2(int eMonth2) {
        this.eMonth2 = eMonth2;
    }

    public int geteHour2() {
        return eHour2;
    }

    public void seteHour2(int eHour2) {
        this.eHour2 = eHour2;
    }

    public int geteMinutes2() {
        return eMinutes2;
    }

    public void seteMinutes2(int eMinutes2) {
        this.eMinutes2 = eMinutes2;
    }

    public int getOnoff3() {
        return onoff3;
    }

    public void setOnoff3(int onoff3) {
        this.onoff3 = onoff3;
    }

    public int getWf3() {
        return wf3;
    }

    public void setWf3(int wf3) {
        this.wf3 = wf3;
    }

    public int getsDay3() {
        return sDay3;
    }

    public void setsDay3(int sDay3) {
        this.sDay3 = sDay3;
    }

    public int getsMonth3() {
        return sMonth3;
    }

    public void setsMonth3(int sMonth3) {
        this.sMonth3 = sMonth3;
    }

    public int getsHour3() {
        return sHour3;
    }

    public void setsHour3(int sHour3) {
        this.sHour3 = sHour3;
    }

    public int getsMinutes3() {
        return sMinutes3;
    }

    public void setsMinutes3(int sMinutes3) {
        this.sMinutes3 = sMinutes3;
    }

    public int geteDay3() {
        return eDay3;
    }

    public void seteDay3(int eDay3) {
        this.eDay3 = eDay3;
    }

    public int geteMonth3() {
        return eMonth3;
    }

    public void seteMonth3(int eMonth3) {
        this.eMonth3 = eMonth3;
    }

    public int geteHour3() {
        return eHour3;
    }

    public void seteHour3(int eHour3) {
        this.eHour3 = eHour3;
    }

    public int geteMinutes3() {
        return eMinutes3;
    }

    public void seteMinutes3(int eMinutes3) {
        this.eMinutes3 = eMinutes3;
    }
}
