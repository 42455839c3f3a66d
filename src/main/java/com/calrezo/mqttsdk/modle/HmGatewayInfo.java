/*
 * Holds eight gateway settings as int fields, each with a getter and a setter, plus a toString
 * that prints them all in declaration order.
 */
package com.calrezo.mqttsdk.modle;

public class HmGatewayInfo {
    /**
     * Fields are capitalized and all start at -1, so each getter returns -1 until its setter runs;
     * the accessors still use the usual getX and setX form, as getAlarmlevel reads Alarmlevel.
     */
    private int Alarmlevel = -1;
    private int Soundlevel = -1;
    private int Betimer = -1;
    private int Gwlanguage = -1;
    private int Gwlightlevel = -1;
    private int Gwlightonoff = -1;
    private int Lgtimer = -1;
    private int Armtype=-1;

    @Override
    public String toString() {
        return "HmGatewayInfo{" +
                "Alarmlevel=" + Alarmlevel +
                ", Soundlevel=" + Soundlevel +
                ", Betimer=" + Betimer +
                ", Gwlanguage=" + Gwlanguage +
                ", Gwlightlevel=" + Gwlightlevel +
                ", Gwlightonoff=" + Gwlightonoff +
                ", Lgtimer=" + Lgtimer +
                ", Armtype=" + Armtype +
                '}';
    }

    public int getAlarmlevel() {
        return Alarmlevel;
    }

    /**
     * Setters assign without this. because the lowercase parameter, such as alarmlevel, differs in
     * case from the capitalized field Alarmlevel and so does not hide it.
     */
    public void setAlarmlevel(int alarmlevel) {
        Alarmlevel = alarmlevel;
    }

    public int getSoundlevel() {
        return Soundlevel;
    }

    public void setSoundlevel(int soundlevel) {
        Soundlevel = soundlevel;
    }

    public int getBetimer() {
        return Betimer;
    }

    public void setBetimer(int betimer) {
        Betimer = betimer;
    }

    public int getGwlanguage() {
        return Gwlanguage;
    }

    public void setGwlanguage(int gwlanguage) {
        Gwlanguage = gwlanguage;
    }

    public int getGwlightlevel() {
        return Gwlightlevel;
    }

    public void setGwlightlevel(int gwlightlevel) {
        Gwlightlevel = gwlightlevel;
    }

    public int getGwlightonoff() {
        return Gwlightonoff;
    }

    public void setGwlightonoff(int gwlightonoff) {
        Gwlightonoff = gwlightonoff;
    }

    public int getLgtimer() {
        return Lgtimer;
    }

    public void setLgtimer(int lgtimer) {
        Lgtimer = lgtimer;
    }

    public int getArmtype() {
        return Armtype;
    }

    /**
     * Like the other setters, setArmtype stores any int with no range check.
     */
    public void setArmtype(int armtype) {
        Armtype = armtype;
    }
}
