/*
 * Extends the gateway callbacks with connection lifecycle events that carry only an int code, plus
 * device-level callbacks that hand over raw byte arrays for pipe data, data points and sub-device
 * lists.
 */
package com.calrezo.mqttsdk.listtner;

import com.calrezo.mqttsdk.modle.HmDevice;

public interface HmNetListener extends HmGatewayListener{

    public void onLocalDisconnect(int code);

    public void onStart(int code);

    public void onDisconnect(int code);

    public void onLogin(int code);

    public void onDeviceStateChanged(HmDevice dev, int state);

    public void onRecvPipeData(HmDevice dev, byte pipeID, byte[] bytes);

    public void onDataPointUpdate(HmDevice dev, byte[] dp);

    public void onDeviceSubListChange(HmDevice dev, byte[] subList);

}
