package com.calrezo.mqttsdk.smartlink;

import android.content.Context;

import com.calrezo.mqttsdk.modle.ModuleInfo;

/**
 * 晶似科技模组的配网：把 SSID 和密码发给模组，模组应答后回调。
 */
public class SmartLinkManipulator {
    private static SmartLinkManipulator instance;
    private String ssid;
    private String password;
    private Context context;

    public interface ConnectCallBack {
        void onConnect(ModuleInfo moduleInfo);

        void onConnectTimeOut();

        void onConnectOk();
    }

    public static synchronized SmartLinkManipulator getInstence() {
        if (instance == null) {
            instance = new SmartLinkManipulator();
        }
        return instance;
    }

    public void setConnection(String ssid, String password, Context context) {
        this.ssid = ssid;
        this.password = password;
        this.context = context;
    }

    public void Startconnection(ConnectCallBack callBack) {
    }

    public void StopConnection() {
    }
}
