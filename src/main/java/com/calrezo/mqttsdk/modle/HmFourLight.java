/*
 * Holds the state of four numbered channels as 48 int fields, each with a getter and a setter.
 * Every channel n, from 1 to 4, has onoffN, brightnessN and cwlN, plus wfN and two groups of day,
 * month, hour and minutes, one prefixed s and one prefixed e. The class only stores and prints
 * values; nothing here links one field to another or checks them.
 */
package com.calrezo.mqttsdk.modle;

public class HmFourLight {
    /**
     * All 48 fields start at -1, so reading a field before its setter runs yields -1, and a fresh
     * object prints -1 for every one of them.
     */
    private int onoff1 = -1;
    private int onoff2 = -1;
    private int onoff3 = -1;
    private int onoff4 = -1;
    /**
     * Brightness fields take any int; there is no clamp, so setBrightness2(500) stores 500 and
     * getBrightness2 then returns 500.
     */
    private int brightness1 = -1;
    private int brightness2 = -1;
    private int brightness3 = -1;
    private int brightness4 = -1;
    /**
     * cwl1 to cwl4 are separate fields, not an array, so code that loops over channels has to call
     * getCwl1 to getCwl4 by name.
     */
    private int cwl1 = -1;
    private int cwl2 = -1;
    private int cwl3 = -1;
    private int cwl4 = -1;
    /**
     * Channel 1's schedule group: wf1, then the s-prefixed day, month, hour and minutes, then the
     * e-prefixed ones; the groups for channels 2 to 4 below repeat this layout with their own
     * suffix.
     */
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
     * Channel 2's group is independent of channel 1's: setting sHour2 leaves sHour1 at whatever it
     * held.
     */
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
     * Channel 3's group; like the others, its fields are never reset by this class, so a value
     * stays until its setter is called again.
     */
    private int wf3 = -1;
    private int sDay3 = -1;
    private int sMonth3 = -1;
    private int sHour3 = -1;
    private int sMinutes3 = -1;
    private int eDay3 = -1;
    private int eMonth3 = -1;
    private int eHour3 = -1;
    private int eMinutes3 = -1;
    /**
     * Channel 4's group is the last block of fields and the last block printed by toString.
     */
    private int wf4 = -1;
    private int sDay4 = -1;
    private int sMonth4 = -1;
    private int sHour4 = -1;
    private int sMinutes4 = -1;
    private int eDay4 = -1;
    private int eMonth4 = -1;
    private int eHour4 = -1;
    private int eMinutes4 = -1;

    /**
     * Prints the 12 onoff, brightness and cwl fields grouped by kind first, then the 36 schedule
     * fields channel by channel, matching the field declarations: a fresh object starts
     * HmFourLight{onoff1=-1, onoff2=-1, onoff3=-1, onoff4=-1, brightness1=-1, ...}.
     */
    @Override
    public String toString() {
        return "HmFourLight{" +
                "onoff1=" + onoff1 +
                ", onoff2=" + onoff2 +
                ", onoff3=" + onoff3 +
                ", onoff4=" + onoff4 +
                ", brightness1=" + brightness1 +
                ", brightness2=" + brightness2 +
                ", brightness3=" + brightness3 +
                ", brightness4=" + brightness4 +
                ", cwl1=" + cwl1 +
                ", cwl2=" + cwl2 +
                ", cwl3=" + cwl3 +
                ", cwl4=" + cwl4 +
                ", wf1=" + wf1 +
                ", sDay1=" + sDay1 +
                ", sMonth1=" + sMonth1 +
                ", sHour1=" + sHour1 +
                ", sMinutes1=" + sMinutes1 +
                ", eDay1=" + eDay1 +
                ", eMonth1=" + eMonth1 +
                ", eHour1=" + eHour1 +
                ", eMinutes1=" + eMinutes1 +
                ", wf2=" + wf2 +
                ", sDay2=" + sDay2 +
                ", sMonth2=" + sMonth2 +
                ", sHour2=" + sHour2 +
                ", sMinutes2=" + sMinutes2 +
                ", eDay2=" + eDay2 +
                ", eMonth2=" + eMonth2 +
                ", eHour2=" + eHour2 +
                ", eMinutes2=" + eMinutes2 +
                ", wf3=" + wf3 +
                ", sDay3=" + sDay3 +
                ", sMonth3=" + sMonth3 +
                ", sHour3=" + sHour3 +
                ", sMinutes3=" + sMinutes3 +
                ", eDay3=" + eDay3 +
                ", eMonth3=" + eMonth3 +
                ", eHour3=" + eHour3 +
                ", eMinutes3=" + eMinutes3 +
                ", wf4=" + wf4 +
                ", sDay4=" + sDay4 +
                ", sMonth4=" + sMonth4 +
                ", sHour4=" + sHour4 +
                ", sMinutes4=" + sMinutes4 +
                ", eDay4=" + eDay4 +
                ", eMonth4=" + eMonth4 +
                ", eHour4=" + eHour4 +
                ", eMinutes4=" + eMinutes4 +
                '}';
    }

    /**
     * Getters return the stored int directly; a result of -1 may mean the setter never ran or that
     * -1 was set on purpose, and this class keeps nothing to tell those apart.
     */
    public int getOnoff1() {
        return onoff1;
    }

    /**
     * Setters overwrite the field with no check, and they accept -1 as well.
     */
    public void setOnoff1(int onoff1) {
        this.onoff1 = onoff1;
    }

    public int getOnoff2() {
        return onoff2;
    }

    public void setOnoff2(int onoff2) {
        this.onoff2 = onoff2;
    }

    public int getOnoff3() {
        return onoff3;
    }

    public void setOnoff3(int onoff3) {
        this.onoff3 = onoff3;
    }

    public int getOnoff4() {
        return onoff4;
    }

    public void setOnoff4(int onoff4) {
        this.onoff4 = onoff4;
    }

    public int getBrightness1() {
        return brightness1;
    }

    /**
     * setBrightness1 stores the value without looking at onoff1; the class keeps the two fields
     * apart, so a brightness can be set while onoff1 is still -1.
     */
    public void setBrightness1(int brightness1) {
        this.brightness1 = brightness1;
    }

    public int getBrightness2() {
        return brightness2;
    }

    public void setBrightness2(int brightness2) {
        this.brightness2 = brightness2;
    }

    public int getBrightness3() {
        return brightness3;
    }

    public void setBrightness3(int brightness3) {
        this.brightness3 = brightness3;
    }

    public int getBrightness4() {
        return brightness4;
    }

    public void setBrightness4(int brightness4) {
        this.brightness4 = brightness4;
    }

    public int getCwl1() {
        return cwl1;
    }

    public void setCwl1(int cwl1) {
        this.cwl1 = cwl1;
    }

    public int getCwl2() {
        return cwl2;
    }

    public void setCwl2(int cwl2) {
        this.cwl2 = cwl2;
    }

    public int getCwl3() {
        return cwl3;
    }

    public void setCwl3(int cwl3) {
        this.cwl3 = cwl3;
    }

    public int getCwl4() {
        return cwl4;
    }

    public void setCwl4(int cwl4) {
        this.cwl4 = cwl4;
    }

    /**
     * Schedule accessors put the field's lowercase prefix right after get or set, as in getsDay1
     * and seteHour1, mirroring the field names sDay1 and eHour1 letter for letter; callers must
     * use this exact spelling.
     */
    public int getWf1() {
        return wf1;
    }

    public void setWf1(int wf1) {
        this.wf1 = wf1;
    }

    /**
     * With no range check, setsDay1(0) or setsMonth1(13) are stored as given; any calendar check
     * has to happen before the call.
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

    /**
     * Channel 2 accessors mirror channel 1's one for one, differing only in the suffix 2.
     */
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

    /**
     * Channel 3 accessors; since every field is an int, calling a channel 2 setter where channel 3
     * was meant still compiles, so the suffix must be checked by eye.
     */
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

    /**
     * Channel 4 accessors complete the set: with the other channels that makes 48 getters and 48
     * setters, one pair per field.
     */
    public int getWf4() {
        return wf4;
    }

    public void setWf4(int wf4) {
        this.wf4 = wf4;
    }

    public int getsDay4() {
        return sDay4;
    }

    public void setsDay4(int sDay4) {
        this.sDay4 = sDay4;
    }

    public int getsMonth4() {
        return sMonth4;
    }

    public void setsMonth4(int sMonth4) {
        this.sMonth4 = sMonth4;
    }

    public int getsHour4() {
        return sHour4;
    }

    public void setsHour4(int sHour4) {
        this.sHour4 = sHour4;
    }

    public int getsMinutes4() {
        return sMinutes4;
    }

    public void setsMinutes4(int sMinutes4) {
        this.sMinutes4 = sMinutes4;
    }

    public int geteDay4() {
        return eDay4;
    }

    public void seteDay4(int eDay4) {
        this.eDay4 = eDay4;
    }

    public int geteMonth4() {
        return eMonth4;
    }

    public void seteMonth4(int eMonth4) {
        this.eMonth4 = eMonth4;
    }

    public int geteHour4() {
        return eHour4;
    }

    public void seteHour4(int eHour4) {
        this.eHour4 = eHour4;
    }

    public int geteMinutes4() {
        return eMinutes4;
    }

    /**
     * The last setter; setting eMinutes4 changes only that field, and toString prints it at the
     * very end.
     */
    public void seteMinutes4(int eMinutes4) {
        this.eMinutes4 = eMinutes4;
    }
}
