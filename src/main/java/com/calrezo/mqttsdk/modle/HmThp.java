/*
 * Holds upper and lower limits for both humidity and temperature, plus a separate enable flag for
 * each quantity. The four limits start at -1, and both flags start false until their setters are
 * called. toString prints all six fields.
 */
package com.calrezo.mqttsdk.modle;

public class HmThp {

    /**
     * All four limits default to -1, and their setters store any int without checking that the
     * upper limit is at least the lower one.
     */
    private int humUp = -1;
    private int humLow = -1;

    private int tempUp = -1;
    private int tempLow = -1;

    /**
     * Each flag is independent, so humidity and temperature can be switched separately.
     */
    private boolean humEnbale;
    private boolean tempEnbale;

    @Override
    public String toString() {
        return "HmThp{" +
                "humUp=" + humUp +
                ", humLow=" + humLow +
                ", tempUp=" + tempUp +
                ", tempLow=" + tempLow +
                ", humEnbale=" + humEnbale +
                ", tempEnbale=" + tempEnbale +
                '}';
    }

    public int getHumUp() {
        return humUp;
    }

    public void setHumUp(int humUp) {
        this.humUp = humUp;
    }

    public int getHumLow() {
        return humLow;
    }

    public void setHumLow(int humLow) {
        this.humLow = humLow;
    }

    public int getTempUp() {
        return tempUp;
    }

    public void setTempUp(int tempUp) {
        this.tempUp = tempUp;
    }

    public int getTempLow() {
        return tempLow;
    }

    public void setTempLow(int tempLow) {
        this.tempLow = tempLow;
    }

    public boolean isHumEnbale() {
        return humEnbale;
    }

    public void setHumEnbale(boolean humEnbale) {
        this.humEnbale = humEnbale;
    }

    public boolean isTempEnbale() {
        return tempEnbale;
    }

    public void setTempEnbale(boolean tempEnbale) {
        this.tempEnbale = tempEnbale;
    }
}
