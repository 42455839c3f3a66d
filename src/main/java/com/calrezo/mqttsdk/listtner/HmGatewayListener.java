/*
 * Callback contract through which device events reach the application. Every method receives the
 * HmDevice the event belongs to, and most add an int slot or switch value plus a decoded model
 * object such as HmRgb, HmTimer or HmThp. Sub-device events also carry an HmSubDevice. Payloads
 * that are not turned into a model object can be handed over as raw bytes through onError. An
 * implementation must supply every method, since none has a default body.
 */
package com.calrezo.mqttsdk.listtner;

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

public interface HmGatewayListener {

     void onDeviceInfo(HmDevice dev);

     void onGatewayInfo(HmDevice dev, HmGatewayInfo data);

     void onIntelligentDoorLock(HmDevice dev, int value, HmIntelligentDoorLock data);

     void onCurtainController(HmDevice dev, int onff, HmCurtainController data);

     void onNightLight(HmDevice dev, boolean isRelay, List<Integer> mList);

     void onAlarmTimer(HmDevice dev, int num, HmTimer mTimer);

     void onSoundLightAlarmSetting(HmDevice dev, int i, HmSoundLightAlarm hmSoundLightAlarm);

     void onfourLightSetting(HmDevice dev, int i, HmFourLight hmFourLight);

     void onAllLightOnoff(HmDevice dev, int onff);

     void onOnoffSetting(HmDevice dev, int i, HmOnoff hmOnoff);

     void onRgbSetting(HmDevice dev, int i, HmRgb hmRgb);

     void onPlugSetting(HmDevice dev, int i, HmPlug hmPlug);

     void onThpSetting(HmDevice dev, int i, HmThp hmThp);

     void onAddSubDevice(HmDevice dev, boolean hasAdd);

     void ondeleteSubDevice(HmDevice dev, int i);

     void onGatewaySubOnlie(HmDevice dev, int onoff);

     void onSubDeviceInfo(HmDevice dev, HmSubDevice data);

      void onEPlugSetting(HmDevice dev, int i, HmEPlug hmEPlug);

    void onRelay(HmDevice dev, int i, HmRelay hmRelay);

    void onWashSubList(HmDevice dev, List<Integer> data);

    /**
     * Carries a sub-device together with an int and two separate integer lists; what each list
     * holds is set by the code that calls this method.
     */
    void onSLLinkAlarm(HmDevice dev, HmSubDevice subDevice, int i, List<Integer> list, List<Integer> list2);

    void onSubSSBase(HmDevice dev, HmSubDevice subDevice, HmSSBase mData);


    /**
     * Reports a firmware update as three values at once: an int switch value, a success flag and
     * an int per.
     */
    void onUpDatairmware(HmDevice dev, int onff, boolean success, int per);

    /**
     * Receives the payload unparsed as a byte array, so the handler must interpret or log the
     * bytes itself.
     */
    void onError(HmDevice dev, byte[]  data);
}
