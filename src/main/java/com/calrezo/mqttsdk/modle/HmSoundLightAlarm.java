/*
 * Holds two ints, onoff and alarmTimer, both starting at -1, with plain accessors and a toString;
 * nothing here serializes them or checks their range.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 声光报警器
 */
public class HmSoundLightAlarm {

    private int onoff = -1;
    private int alarmTimer = -1;

    @Override
    public String toString() {
        return "HmSoundLightAlarm{" +
                "onoff=" + onoff +
                ", alarmTimer=" + alarmTimer +
                '}';
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public int getAlarmTimer() {
        return alarmTimer;
    }

    public void setAlarmTimer(int alarmTimer) {
        this.alarmTimer = alarmTimer;
    }
}
