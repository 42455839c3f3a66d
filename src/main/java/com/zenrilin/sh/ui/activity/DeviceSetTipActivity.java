/*
 * Shows setup instructions for one device type and lets the user go on only after ticking a
 * confirmation box. The device type from the "params" bundle picks the tip image, title and
 * description. On next step the same bundle goes to WifiSetActivity for the gateway type or to
 * DeviceSearchActivity for any other. The screen closes itself on EventMessage types 1 and 2,
 * received through the EventBus registration that logicProcess makes and onDestroy removes.
 */
package com.zenrilin.sh.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrilin.sh.R;
import com.zenrilin.sh.dagger.ActivityComponent;
import com.zenrilin.sh.model.EventMessage;
import com.zenrilin.sh.utils.SHConstant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceSetTipActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_tip)
    ImageView ivTip;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_tip_des)
    TextView tvTipDes;

    @BindView(R.id.cb)
    CheckBox cb;

    @BindView(R.id.next_step)
    Button nextStep;

    Bundle bundle;

    int deviceType;

    /**
     * Empty because this screen has no injected fields.
     */
    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_device_set_tip;
    }

    @Override
    protected boolean loadToolbar() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Checked enables the next-step button and clears its selected state; unchecked disables
        // it and marks it selected, so selected is the opposite of enabled.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                nextStep.setSelected(false);
                nextStep.setEnabled(true);
            }else{
                nextStep.setSelected(true);
                nextStep.setEnabled(false);
            }
        });

        // The button starts with the unchecked look, because the listener fires only when the box
        // is first toggled.
        nextStep.setSelected(true);
        nextStep.setEnabled(false);
    }

    @Override
    protected void logicProcess(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        bundle = getIntent().getBundleExtra("params");

        // The value is 0 when the key is missing.
        deviceType = bundle.getInt("deviceType", 0);

        // The gateway gets the gateway Wi-Fi description, each sensor type gets the shared sensor
        // description with its own image and title, and any other type keeps the layout's
        // defaults.
        switch (deviceType) {
            case SHConstant.DEV_GATEWAY:
                ivTip.setImageResource(R.drawable.device_set_gateway_tip);
                tvTitle.setText(getString(R.string.wifi_gateway));
                tvTipDes.setText(getString(R.string.gate_set_wifi_des));
                break;
            case SHConstant.DEV_URGENTBTN:
                ivTip.setImageResource(R.drawable.device_set_urgent_btn_tip);
                tvTitle.setText(getString(R.string.device_urgent_btn));
                tvTipDes.setText(getString(R.string.sensor_set_wifi_des));
                break;
            case SHConstant.DEV_GAS:
                ivTip.setImageResource(R.drawable.device_set_gas_tip);
                tvTitle.setText(getString(R.string.device_gas));
                tvTipDes.setText(getString(R.string.sensor_set_wifi_des));
                break;
            case SHConstant.DEV_HUMITURE:
                ivTip.setImageResource(R.drawable.device_set_humiture_tip);
                tvTitle.setText(getString(R.string.device_humiture));
                tvTipDes.setText(getString(R.string.sensor_set_wifi_des));
                break;
            case SHConstant.DEV_SMOKE:
                ivTip.setImageResource(R.drawable.device_set_smoke_tip);
                tvTitle.setText(getString(R.string.device_smoke));
                tvTipDes.setText(getString(R.string.sensor_set_wifi_des));
                break;

            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Next step passes the params bundle on unchanged, so the next screen reads deviceType from
     * the same key.
     */
    @OnClick({R.id.ll_back, R.id.next_step})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;

            case R.id.next_step:
                // type 0 is the gateway, which is set up over Wi-Fi
                if (deviceType == SHConstant.DEV_GATEWAY) {
                    launcherActivity(WifiSetActivity.class,bundle);
                } else {
                    launcherActivity(DeviceSearchActivity.class,bundle);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Runs on the main thread; types 1 and 2 close this screen and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMessage(EventMessage message) {

        if (message.getType() == 1
                || message.getType() == 2) {
            finish();
        }
    }
}
