/*
 * Holds one int onoff with accessors; it starts at 0, not at the -1 the other models here use.
 */
package com.calrezo.mqttsdk.modle;

public class HmRelay {

    private int onoff;

    @Override
    public String toString() {
        return "HmRelay{" +
                "onoff=" + onoff +
                '}';
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }
}
