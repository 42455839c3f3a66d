/*
 * Adapts the shared SmartLinkManipulator instance to the Smartlink interface. startConfig passes
 * the SSID, password and context, then starts the connection with a callback object. Any exception
 * thrown there is logged and reported as onErr. The callback reports success from onConnect with
 * the module's IP and MAC, and onErr on timeout. onConnectOk only logs. BSSID and timeout are not
 * passed on.
 */
package com.calrezo.mqttsdk.smartlinkutils;

import android.content.Context;

import com.calrezo.mqttsdk.modle.ModuleInfo;
import com.calrezo.mqttsdk.smartlink.SmartLinkManipulator;
import com.orhanobut.logger.Logger;

/**
 * @desc 晶似科技的Smartlink（WIFI MODULE）。
 */
public class ManipulatorSmartlink implements Smartlink {

    private Context context;
    private ConfigCallback configCallback;
    private SmartLinkManipulator smartLink;

    public ManipulatorSmartlink(Context context, ConfigCallback configCallback) {
        this.context = context;
        this.configCallback = configCallback;
        // The instance is fetched once here, and every start and stop of this object goes through
        // it.
        smartLink = SmartLinkManipulator.getInstence();
    }

    @Override
    public void startConfig(String apSsid, String apBssid, String apPassword, int timeoutMillisecond) {
        // Any exception from setup or start is turned into a single onErr, and no connection
        // callback follows it.
        try {
            smartLink.setConnection(apSsid, apPassword, context);
            smartLink.Startconnection(connectCallBack);
        } catch (Exception e) {
            Logger.e(e.getMessage());
            if (configCallback != null) {
                configCallback.onErr();
            }

        }
    }

    @Override
    public void stopConfig() {
        smartLink.StopConnection();//停止配网
    }

    @Override
    public void setConfigCallback(ConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    @Override
    public void release() {
        configCallback = null;
        context = null;
    }

    private SmartLinkManipulator.ConnectCallBack connectCallBack = new SmartLinkManipulator.ConnectCallBack() {

        @Override
        public void onConnect(ModuleInfo moduleInfo) {
            // A null ModuleInfo is ignored silently, giving neither success nor error.
            if (moduleInfo != null) {
                Logger.e("onConnect\tmac:" + moduleInfo.getMac() + "\tModuleIP:" + moduleInfo.getModuleIP() + "\tmid:" + moduleInfo.getMid());
                if (configCallback != null) {
                    configCallback.onConfigSucceed(moduleInfo.getModuleIP(), moduleInfo.getMac());
                }
            }

        }

        @Override
        public void onConnectTimeOut() {
            Logger.e("onConnectTimeOut");
            if (configCallback != null) {
                configCallback.onErr();
            }
        }

        @Override
        public void onConnectOk() {
            // Only logs; success is reported solely from onConnect.
            Logger.e("onConnectOk");
        }
    };

}
