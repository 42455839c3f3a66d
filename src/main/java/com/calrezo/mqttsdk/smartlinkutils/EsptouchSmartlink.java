/*
 * Adapts an EsptouchTask to the Smartlink interface. startConfig runs the task on a new thread.
 * Results come both from the listener while the task runs and from the final value of
 * executeForResult. Both paths share the configSucceed guard, so only the first successful result
 * with a non-empty BSSID reaches onConfigSucceed, giving its IP and BSSID. stopConfig interrupts
 * whichever task the worker thread created last.
 */
package com.calrezo.mqttsdk.smartlinkutils;

import android.content.Context;
import android.text.TextUtils;

import com.calrezo.mqttsdk.smartlink.esptochsdk.EsptouchTask;
import com.calrezo.mqttsdk.smartlink.esptochsdk.IEsptouchListener;
import com.calrezo.mqttsdk.smartlink.esptochsdk.IEsptouchResult;
import com.orhanobut.logger.Logger;

/**
 * @desc 乐鑫的Smartlink config时使用
 */
public class EsptouchSmartlink implements Smartlink {

    private ConfigCallback configCallback;
    private Context context;
    /**
     * Set true by the first reported success and never cleared, so one instance reports at most
     * one success across all starts.
     */
    private boolean configSucceed;
    /**
     * Assigned on the worker thread, so a stopConfig that runs before the thread assigns it does
     * nothing.
     */
    private EsptouchTask smartLink;

    public EsptouchSmartlink(Context context, ConfigCallback configCallback) {
        this.context = context;
        this.configCallback = configCallback;
    }

    @Override
    public void startConfig(String apSsid, String apBssid, String apPassword, int timeoutMillisecond) {
        // Returns at once; the blocking task runs on its own thread.
        new Thread(new LinkRunnable(apSsid, apBssid, apPassword, timeoutMillisecond)).start();
    }

    @Override
    public void stopConfig() {
        if (smartLink != null) {
            smartLink.interrupt();
        }
    }

    @Override
    public void setConfigCallback(ConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    @Override
    public void release() {
        // After release, later results still set configSucceed but reach no callback because of
        // the null checks.
        configCallback = null;
        context = null;
    }

    private class LinkRunnable implements Runnable {

        private String ssid;
        private String bssid;
        private String pwd;
        private int timeOut;

        public LinkRunnable(String ssid, String bssid, String pwd, int timeOut) {
            this.ssid = ssid;
            this.bssid = bssid;
            this.pwd = pwd;
            this.timeOut = timeOut;
        }

        @Override
        public void run() {

            smartLink = new EsptouchTask(ssid, bssid, pwd, false, timeOut, context);
            smartLink.setEsptouchListener(iEsptouchListener);
            // Blocks until the task ends. The listener may already have reported success during
            // this call, and the guard below then skips a second callback.
            IEsptouchResult esptouchResult = smartLink.executeForResult();

            Logger.e("esptouchResult:" + esptouchResult.toString());

            if (!configSucceed && esptouchResult.isSuc() && !TextUtils.isEmpty(esptouchResult.getBssid())) {
                String mac = esptouchResult.getBssid();
                String ip = esptouchResult.getInetAddress().getHostAddress();
                configSucceed = true;
                if (configCallback != null) {
                    configCallback.onConfigSucceed(ip, mac);
                }
            }

        }
    }


    /**
     * Invoked while executeForResult is still running. It applies the same success test as the
     * final result, so whichever path sees success first reports it.
     */
    private IEsptouchListener iEsptouchListener = new IEsptouchListener() {
        @Override
        public void onEsptouchResultAdded(IEsptouchResult result) {

            Logger.e("result:" + result.toString());

            if (!configSucceed && result.isSuc() && !TextUtils.isEmpty(result.getBssid())) {

                String mac = result.getBssid();
                String ip = result.getInetAddress().getHostAddress();
                configSucceed = true;
                if (configCallback != null) {
                    configCallback.onConfigSucceed(ip, mac);
                }
            }

        }
    };


}
