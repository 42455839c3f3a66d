/*
 * Holds a thermostat's upper and lower temperature limits and an enable flag. Both limits start at
 * -1 and keep that value until their setters run.
 */
package com.calrezo.mqttsdk.modle;

public class HmThermostat {

    /**
     * -1 is the value a new object has before setTempUp is called, and the setters accept any int.
     */
    private int tempUp = -1;
    private int tempLow = -1;
    private boolean isEN;

    @Override
    public String toString() {
        return "HmThermostat{" +
                "tempUp=" + tempUp +
                ", tempLow=" + tempLow +
                ", isEN=" + isEN +
                '}';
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

    public boolean isEN() {
        return isEN;
    }

    public void setEN(boolean EN) {
        isEN = EN;
    }
}
