/*
 * Sends the home Wi-Fi details to a new gateway through the vendor's Smartlink SDK. A network
 * receiver reports connection changes through the WifiStateCallback methods, which keep
 * wifiConnected and the shown network name up to date. The set button checks the password and then
 * starts or stops a configuration run, and setSwitchStatus redraws the controls to match
 * configRunning. The SDK callbacks post messages to mHandler, which stops the run, resets the UI
 * and then either shows a failure toast or passes the found device to LinkCompleteActivity. A type
 * 1 EventBus message closes the screen.
 */
package com.zenrilin.sh.ui.activity;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrezo.mqttsdk.modle.DeviceBean;
import com.calrezo.mqttsdk.modle.HmDeviceType;
import com.calrezo.mqttsdk.modle.SmartLink;
import com.calrezo.mqttsdk.smartlinkutils.ConfigCallback;
import com.calrezo.mqttsdk.smartlinkutils.Smartlink;
import com.calrezo.mqttsdk.smartlinkutils.SmartlinkFactory;
import com.calrezo.utils.HmUtils;
import com.zenrilin.sh.R;
import com.zenrilin.sh.dagger.ActivityComponent;
import com.zenrilin.sh.interfaces.WifiStateCallback;
import com.zenrilin.sh.model.EventMessage;
import com.zenrilin.sh.receivers.NetworkConnectChangedReceiver;
import com.zenrilin.sh.utils.AppUtils;
import com.zenrilin.sh.utils.InputValidate;
import com.zenrilin.sh.utils.ToastUtil;
import com.zenrilin.sh.widgets.LabelLayout;
import com.zenrilin.sh.widgets.XEditText;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiSetActivity extends BaseActivity implements View.OnClickListener, WifiStateCallback {
    /**
     * The configuration timeout in milliseconds: 150,000 ms is 150 seconds, passed to
     * smartlink.startConfig.
     */
    private static final int CONFIG_TIMEOUT = 150000;
    private static final int MESSAGE_SUBSCRIBE_DEVICE = 1090, MSG_SMARTLINK_SUCCEED = 10000, MSG_SMARTLINK_FAIL = 10004;

    @Inject
    InputValidate inputValidate;
    private NetworkConnectChangedReceiver wifiReceiver;
    /**
     * The "params" bundle from the intent; on success the found device is added to it and the
     * bundle is passed on to the next screen.
     */
    Bundle bundle;
    @BindView(R.id.label_psd)
    LabelLayout labelPsd;
    @BindView(R.id.xet_psd)
    XEditText xetPsd;
    @BindView(R.id.btn_set)
    Button btnSet;
    @BindView(R.id.iv_wifi)
    ImageView ivWifi;
    @BindView(R.id.tv_wifiName)
    TextView tvWifiName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    AnimationDrawable animationDrawable;
    private Smartlink smartlink;
    /**
     * wifiConnected follows the receiver callbacks; configRunning is true from startConfig until
     * stopConfig.
     */
    private boolean wifiConnected, configRunning;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_wifi_set;
    }

    @Override
    protected boolean loadToolbar() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("设备配网");
        animationDrawable = (AnimationDrawable) ivWifi.getDrawable();
        bundle = getIntent().getBundleExtra("params");
    }

    @Override
    protected void logicProcess(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The activity itself is the receiver's callback, so connected and disConnected run as
        // Wi-Fi and connectivity broadcasts arrive.
        wifiReceiver = new NetworkConnectChangedReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(wifiReceiver, filter);
    }

    @OnClick({R.id.btn_set, R.id.ll_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.btn_set:
                // Without Wi-Fi only the toast appears, but the password check below still runs
                // and can mark the field.
                if (!wifiConnected) {
                    ToastUtil.show("请先连接wifi");
                }
                if (inputValidate.validateProcess(InputValidate.TYPE_WIFIPSD, labelPsd, xetPsd)) {
                    if (wifiConnected) {
                        // The same button toggles: a running configuration is stopped, otherwise a
                        // new one starts. setSwitchStatus then shows the new state.
                        if (!configRunning) {
                            startConfig();
                        } else {
                            stopConfig();
                        }
                        setSwitchStatus();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        animationDrawable.stop();
        if(wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
        }
        // A run still in progress when the screen closes is stopped here, so the SDK stops
        // broadcasting.
        if (configRunning) {
            stopConfig();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置配置状态
     */
    private void setSwitchStatus() {
        // Idle state: start label, password editable and the animation hidden. Running state: stop
        // label, password locked and the animation visible.
        if (!configRunning) {
            btnSet.setText("开始配置");
            xetPsd.setEnabled(true);
            animationDrawable.stop();
            ivWifi.setVisibility(View.GONE);
        } else {
            btnSet.setText("停止配置");
            xetPsd.setEnabled(false);
            animationDrawable.start();
            ivWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both callbacks only post messages to mHandler, and all UI and Smartlink changes happen in
     * its handleMessage.
     */
    private ConfigCallback configCallback = new ConfigCallback() {

        @Override
        public void onConfigSucceed(String ip, String mac) {
            Message msg = new Message();
            msg.what = MSG_SMARTLINK_SUCCEED;
            SmartLink device = new SmartLink();
            // The result carries only the reported MAC and IP, with an empty device name.
            device.setDevice(new DeviceBean());
            device.getDevice().setMacAddress(mac);
            device.getDevice().setDeviceIP(ip);
            device.getDevice().setDeviceName("");
            msg.obj = device;
            mHandler.sendMessage(msg);

        }

        @Override
        public void onErr() {
            mHandler.sendEmptyMessage(MSG_SMARTLINK_FAIL);
        }
    };

    /**
     * 开始配置网络
     */
    private void startConfig() {
        // The flag is set before the SDK starts; if startConfig throws, the FAIL message still
        // goes through stopConfig and clears it again.
        configRunning = true;
        HmDeviceType hmDeviceType = HmDeviceType.DEVICE_WIFI_GATEWAY_HS1GW_NEW;
        int type = hmDeviceType.getValue();
        // 创建Smartlink
        if (smartlink == null) {
            // Created lazily for the fixed gateway device type and reused across runs until a
            // success releases it.
            smartlink = SmartlinkFactory.getSmartlink(this, type,
                    configCallback);
        }
        try {
            // The callback is set again on each start, because stopConfig clears it to null.
            smartlink.setConfigCallback(configCallback);
            // Sends the current SSID, BSSID and the typed password; the SDK gives up after
            // CONFIG_TIMEOUT.
            smartlink.startConfig(HmUtils.getSSid(this), AppUtils.getBssId(this), xetPsd.getText().toString(), CONFIG_TIMEOUT);
        } catch (Exception e) {
            mHandler.sendEmptyMessage(MSG_SMARTLINK_FAIL);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SMARTLINK_FAIL:
                    stopConfig();
                    setSwitchStatus();
                    ToastUtil.show(R.string.config_failure);
                    break;
                case MSG_SMARTLINK_SUCCEED:
                    stopConfig();
                    setSwitchStatus();
                    // After success the smartlink is released and dropped, so a later start
                    // creates a new one.
                    smartlink.release();
                    smartlink = null;
                    // Only a SmartLink payload leads on to the next screen; anything else just
                    // ends the run.
                    if (msg.obj == null || !(msg.obj instanceof SmartLink)) {
                        break;
                    }
                    SmartLink device = (SmartLink) msg.obj;
                    bundle.putSerializable("device", device.getDevice());
                    launcherActivity(LinkCompleteActivity.class, bundle);
                    break;
            }
        }
    };

    /**
     * 停止配置
     */
    private void stopConfig() {
        // Clearing the flag first means the UI redraw that follows shows the idle state.
        configRunning = false;
        smartlink.stopConfig();
        smartlink.setConfigCallback(null);
    }

    @Override
    public void connected(NetworkInfo networkInfo) {
        wifiConnected = true;
        String name = AppUtils.getWifiName(this);
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.unkown_network);
        } else {
            // Strips one surrounding quote at each end, for example "\"HomeNet\"" becomes
            // "HomeNet"; an empty name shows the unknown-network label instead.
            if (name.startsWith("\"")) {
                name = name.substring(1, name.length());
            }
            if (name.endsWith("\"")) {
                name = name.substring(0, name.length() - 1);
            }
        }
        tvWifiName.setText(name);
        tvWifiName.setTextColor(getResources().getColor(R.color.name_font_color));
    }

    @Override
    public void disConnected() {
        // With the flag cleared, the set button no longer starts a run until Wi-Fi comes back.
        wifiConnected = false;
        tvWifiName.setText(getString(R.string.wifi_not_connected));
        tvWifiName.setTextColor(getResources().getColor(R.color.red_text));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMessage(EventMessage message) {
        if (message.getType() == 1) {
            finish();
        }
    }
}
