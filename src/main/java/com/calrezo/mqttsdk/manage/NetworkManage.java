/*
 * Watches system connectivity broadcasts through a receiver registered on HmUtils.mContext, so
 * that context must be set before init. init and destroy each flip isDestroy, which keeps
 * registration and unregistration paired and makes a repeated call to either one do nothing. The
 * receiver restarts the MQTT connection with parameters read from HmAgent. isAvailable offers the
 * same active-network test for callers to poll.
 */
package com.calrezo.mqttsdk.manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.calrezo.mqttsdk.HmAgent;
import com.calrezo.mqttsdk.HmMQTTConnectionConstants;
import com.calrezo.mqttsdk.HmService;
import com.calrezo.utils.HmUtils;
import com.orhanobut.logger.Logger;

public class NetworkManage {

    private static NetworkManage instance;

    public static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";


    /**
     * Receives the system connectivity broadcast. Reconnection is attempted only when a usable
     * network exists, the agent was connected, and the service is in STATE_CONNECTION_FAILED.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), CONNECTIVITY_CHANGE_ACTION)) {
                // The intent's extras are not read; the state is fetched again from
                // ConnectivityManager, and a null result means there is no active network.
                NetworkInfo info = getNetWorkChange();
                if (info != null && info.isAvailable()) {

                    Logger.e("NetworkInfo：：" + info.getType());

                    switch (info.getType()) {
                        case ConnectivityManager.TYPE_MOBILE:
                            HmDeviceManage.getInstance().setAllDeviceSsid();
                            break;
                        default:
                            break;
                    }

                    if (HmAgent.getInstance().isConnet) {
                        Logger.e("断网重连");
                        if (HmService.getInstance().getState() == HmMQTTConnectionConstants.STATE_CONNECTION_FAILED) {
                            // Reuses the host, port, user name, password and identifier already
                            // held by HmAgent, so an earlier connect must have set them.
                            HmAgent.getInstance().connect(HmAgent.getInstance().host, HmAgent.getInstance().port, HmAgent.getInstance().userName, HmAgent.getInstance().paword, HmAgent.getInstance().identifier);
                        }
                    }
                }
                // Runs for every connectivity broadcast, even with no network, so on mobile data
                // setAllDeviceSsid is called twice.
                HmDeviceManage.getInstance().setAllDeviceSsid();
            }
        }
    };


    private NetworkManage() {

    }

    public static NetworkManage getInstance() {
        if (instance == null) {
            instance = new NetworkManage();
        }
        return instance;
    }

    public void init() {
        if (isDestroy) {
            isDestroy = false;
            registerDateTransReceiver();
        }
    }

    /**
     * Starts true so that the first init registers the receiver; it stays false while the receiver
     * is registered.
     */
    boolean isDestroy = true;

    /**
     * 动态注册
     */
    private void registerDateTransReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(CONNECTIVITY_CHANGE_ACTION);
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        HmUtils.mContext.registerReceiver(receiver, filter);
    }

    /**
     * 网络状态变化
     */
    private NetworkInfo getNetWorkChange() {
        ConnectivityManager mConnMgr = (ConnectivityManager) HmUtils.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        assert mConnMgr != null;
        // getActiveNetworkInfo returns null when no network is active, which both callers check
        // before use.
        return mConnMgr.getActiveNetworkInfo();
    }

    /**
     * 网络状态
     */
    public boolean isAvailable() {
        NetworkInfo info = getNetWorkChange();
        if (info != null && info.isAvailable()) {
            return true;
        }
        return false;
    }

    public void destroy() {
        if (!isDestroy) {
            isDestroy = true;
            HmUtils.mContext.unregisterReceiver(receiver);
        }
    }
}
