/*
 * A test listener for the SDK that leaves a trace of what it receives. Five callbacks (login,
 * all-light, device info, state change and error) each append one short line to events. Five
 * sub-device callbacks (door lock, four-light, plug, THP and SSBase) store their decoded model in
 * decoded. Every other callback ignores its arguments, so a test checks delivery by reading events
 * or decoded after the SDK has called back.
 */
package com.calrezo.mqttsdk;

import com.calrezo.mqttsdk.listtner.HmNetListener;
import com.calrezo.mqttsdk.modle.HmCurtainController;
import com.calrezo.mqttsdk.modle.HmDevice;
import com.calrezo.mqttsdk.modle.HmEPlug;
import com.calrezo.mqttsdk.modle.HmFourLight;
import com.calrezo.mqttsdk.modle.HmGatewayInfo;
import com.calrezo.mqttsdk.modle.HmIntelligentDoorLock;
import com.calrezo.mqttsdk.modle.HmOnoff;
import com.calrezo.mqttsdk.modle.HmPlug;
import com.calrezo.mqttsdk.modle.HmRelay;
import com.calrezo.mqttsdk.modle.HmRgb;
import com.calrezo.mqttsdk.modle.HmSSBase;
import com.calrezo.mqttsdk.modle.HmSoundLightAlarm;
import com.calrezo.mqttsdk.modle.HmSubDevice;
import com.calrezo.mqttsdk.modle.HmThp;
import com.calrezo.mqttsdk.modle.HmTimer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** An app's listener that writes down the events the tests look for. */
public class RecordingListener implements HmNetListener {
    /**
     * Copy-on-write, so a test that iterates the list while a callback appends to it gets a
     * snapshot and does not hit ConcurrentModificationException.
     */
    public final List<String> events = new CopyOnWriteArrayList<>();
    /** The last sub-device setting or state decoded. */
    public Object decoded;

    @Override
    public void onLogin(int code) {
        // The code is appended as text; for example, code 0 is recorded as "login 0", and a test
        // compares against that exact string.
        events.add("login " + code);
    }

    @Override
    public void onAllLightOnoff(HmDevice dev, int onff) {
        // Only the on/off value is kept; the device argument is dropped.
        events.add("lights " + onff);
    }

    @Override
    public void onDeviceInfo(HmDevice dev) {
        // Records the device's time zone, so a test can see that the decoded device info reached
        // the listener with its fields filled in.
        events.add("info " + dev.getTimeZone());
    }

    @Override
    public void onDeviceStateChanged(HmDevice dev, int state) {
        events.add("state " + state);
    }

    @Override
    public void onError(HmDevice dev, byte[] data) {
        // The payload is dropped; only the fact that an error arrived is recorded.
        events.add("error");
    }

    /**
     * Empty bodies like this one leave no trace, so a test cannot observe these callbacks through
     * events or decoded.
     */
    public void onGatewayInfo(HmDevice dev, HmGatewayInfo data) {
    }

    public void onIntelligentDoorLock(HmDevice dev, int value, HmIntelligentDoorLock data) {
        // The int value is dropped; only the decoded model is kept, and each storing callback
        // overwrites the model kept by the one before.
        decoded = data;
    }

    public void onCurtainController(HmDevice dev, int onff, HmCurtainController data) {
    }

    public void onNightLight(HmDevice dev, boolean isRelay, List<Integer> mList) {
    }

    public void onAlarmTimer(HmDevice dev, int num, HmTimer mTimer) {
    }

    public void onSoundLightAlarmSetting(HmDevice dev, int i, HmSoundLightAlarm hmSoundLightAlarm) {
    }

    public void onfourLightSetting(HmDevice dev, int i, HmFourLight hmFourLight) {
        // The index argument is dropped, as in the plug, THP and SSBase callbacks below.
        decoded = hmFourLight;
    }

    public void onOnoffSetting(HmDevice dev, int i, HmOnoff hmOnoff) {
    }

    public void onRgbSetting(HmDevice dev, int i, HmRgb hmRgb) {
    }

    public void onPlugSetting(HmDevice dev, int i, HmPlug hmPlug) {
        decoded = hmPlug;
    }

    public void onThpSetting(HmDevice dev, int i, HmThp hmThp) {
        decoded = hmThp;
    }

    public void onAddSubDevice(HmDevice dev, boolean hasAdd) {
    }

    public void ondeleteSubDevice(HmDevice dev, int i) {
    }

    public void onGatewaySubOnlie(HmDevice dev, int onoff) {
    }

    public void onSubDeviceInfo(HmDevice dev, HmSubDevice data) {
    }

    public void onEPlugSetting(HmDevice dev, int i, HmEPlug hmEPlug) {
    }

    public void onRelay(HmDevice dev, int i, HmRelay hmRelay) {
    }

    public void onWashSubList(HmDevice dev, List<Integer> data) {
    }

    public void onSLLinkAlarm(HmDevice dev, HmSubDevice subDevice, int i, List<Integer> list, List<Integer> list2) {
    }

    public void onSubSSBase(HmDevice dev, HmSubDevice subDevice, HmSSBase mData) {
        // The sub-device argument is dropped; only the SSBase data is kept.
        decoded = mData;
    }

    public void onUpDatairmware(HmDevice dev, int onff, boolean success, int per) {
    }

    public void onLocalDisconnect(int code) {
    }

    public void onStart(int code) {
    }

    public void onDisconnect(int code) {
    }

    public void onRecvPipeData(HmDevice dev, byte pipeID, byte[] bytes) {
    }

    public void onDataPointUpdate(HmDevice dev, byte[] dp) {
    }

    public void onDeviceSubListChange(HmDevice dev, byte[] subList) {
    }
}
