/*
 * Shows the details of one device passed in the launching intent and lets the user rename it,
 * change its room, open the product description or delete it. logicProcess reads the Device from
 * the "params" bundle, fills the title, MAC, name and room fields, and registers on the EventBus.
 * Name and room edits call the injected RetrofitRequest; on success they update the field and post
 * a type 7 event. Deletion goes through a confirm dialog and takes a separate path for a gateway,
 * which also clears the stored gateway and stops the MQTT service. A type 4 event posts a type 5
 * event and leaves the screen after a short delay.
 */
package com.zenrilin.sh.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrilin.sh.App;
import com.zenrilin.sh.R;
import com.zenrilin.sh.dagger.ActivityComponent;
import com.zenrilin.sh.http.ProgressSubscriber;
import com.zenrilin.sh.http.RetrofitRequest;
import com.zenrilin.sh.http.SampleSubscriber;
import com.zenrilin.sh.model.Device;
import com.zenrilin.sh.model.EventMessage;
import com.zenrilin.sh.model.NullEntity;
import com.zenrilin.sh.utils.InputValidate;
import com.zenrilin.sh.utils.SHConstant;
import com.zenrilin.sh.utils.ToastUtil;
import com.zenrilin.sh.utils.UserUtils;
import com.zenrilin.sh.widgets.EditDialog;
import com.zenrilin.sh.widgets.TipDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceInfoActivity extends BaseActivity implements View.OnClickListener{

    @Inject
    RetrofitRequest request;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dev_name)
    TextView tvDevname;
    @BindView(R.id.rl_devname)
    RelativeLayout rlDevname;
    @BindView(R.id.tv_mac)
    TextView tvMac;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.tv_belong_room)
    TextView tvRoom;

    /**
     * The device being shown; it is set in logicProcess and used by every click action.
     */
    private Device data;
    /**
     * The received "params" bundle, reused as the extras for ProductDesActivity so that screen
     * also gets the device under "data".
     */
    private Bundle bundle;
    /**
     * Built on the first delete tap and reused on later taps.
     */
    TipDialog tipDialog;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_device_info;
    }

    @Override
    protected boolean loadToolbar() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }


    @Override
    protected void logicProcess(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Requires the launching screen to pass, through launcherActivity, a bundle holding a
        // Device under "data"; without it this line or the next throws a NullPointerException.
        bundle  = getIntent().getBundleExtra("params");
        data = (Device)bundle.getSerializable("data");
        // Any type not matched by the first four tests, including unknown values, shows the gas
        // title.
        if (data.getDevtype() == SHConstant.DEV_GATEWAY){
            tvTitle.setText(getString(R.string.device_gateway));
        }
        else if (data.getDevtype() == SHConstant.DEV_URGENTBTN){
            tvTitle.setText(getString(R.string.device_urgent_btn));
        }
        else if (data.getDevtype() == SHConstant.DEV_SMOKE){
            tvTitle.setText(getString(R.string.device_smoke));
        }
        else if (data.getDevtype() == SHConstant.DEV_HUMITURE){
            tvTitle.setText(getString(R.string.device_humiture));
        }
        else {
            tvTitle.setText(getString(R.string.device_gas));
        }
        // For a gateway the topic is shown in the MAC field; every other device shows its own MAC.
        if (data.getDevtype() == SHConstant.DEV_GATEWAY){
            tvMac.setText(data.getTopic());
        }
        else {
            tvMac.setText(data.getDevmac());
        }
        tvDevname.setText(data.getDevname());
        tvRoom.setText(data.getPoint());
    }

    @OnClick({R.id.ll_back, R.id.rl_devname, R.id.rl_product_des, R.id.rl_position, R.id.tv_delete_device})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.rl_product_des:
                launcherActivity(ProductDesActivity.class, bundle);
                break;
            case R.id.rl_devname:
                final EditDialog editDialog = new EditDialog(this);
                editDialog.setTitle("设备名称")
                        .setDefaultValue(tvDevname.getText()+"")
                        .setValidateType(InputValidate.DIALOG_DEVNAME)
                        .setConfirm("保存", inputValue -> {
                            // The name field changes only in onNext, after the request succeeds,
                            // and shows the input trimmed; the type 7 event is posted at the same
                            // point.
                            request.updateDevName(data.getUid(), inputValue, new ProgressSubscriber<>(this,
                                    new SampleSubscriber<NullEntity>(){
                                        @Override
                                        public void onNext(NullEntity nullEntity) {
                                            ToastUtil.show("保存成功");
                                            tvDevname.setText(inputValue.trim());
                                            EventBus.getDefault().post(new EventMessage(7, null));
                                        }
                                    }));
                        })
                        .show();
                break;
            case R.id.rl_position:
                final EditDialog posDialog = new EditDialog(this);
                posDialog.setTitle("所属房间")
                        .setDefaultValue(tvRoom.getText()+"")
                        .setValidateType(InputValidate.DIALOG_POSITION)
                        .setConfirm("保存", inputValue -> {
                            // Same flow as the rename above, but it updates the room field through
                            // updateDevPos.
                            request.updateDevPos(data.getUid(), inputValue, new ProgressSubscriber<>(this,
                                    new SampleSubscriber<NullEntity>(){
                                        @Override
                                        public void onNext(NullEntity nullEntity) {
                                            ToastUtil.show("保存成功");
                                            tvRoom.setText(inputValue.trim());
                                            EventBus.getDefault().post(new EventMessage(7, null));
                                        }
                                    }));
                        })
                        .show();
                break;
            case R.id.tv_delete_device:
                // The message and the confirm action are fixed when the dialog is first built;
                // reuse matches because data does not change after logicProcess.
                if (tipDialog == null){
                    tipDialog = new TipDialog(this);
                    tipDialog.setMessage(data.getDevtype() == SHConstant.DEV_GATEWAY ? getString(R.string.delete_gateway_confirm) : getString(R.string.delete_confirm))
                            .setCancel(getString(R.string.cancel), null)
                            .setConfirm(getString(R.string.delete), view -> {
                                if (data.getDevtype() == SHConstant.DEV_GATEWAY){
                                    startDeleteGateway();
                                }
                                else {
                                    startDeleteDevice();
                                }
                            });
                }
                tipDialog.show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void startDeleteDevice(){
        // Removes the device by the stored gateway and the device's subindex; success only
        // dismisses the dialog and leaves this screen open.
        request.deleteDevice(UserUtils.getGateWay(this),data.getSubindex(),
                new ProgressSubscriber<>(this, new SampleSubscriber<NullEntity>(){
                    @Override
                    public void onNext(NullEntity nullEntity) {
                        tipDialog.dismiss();
                    }
        }));
    }

    private void startDeleteGateway(){
        request.deleteGateway(UserUtils.getGateWay(this), new ProgressSubscriber<>(this, new SampleSubscriber<NullEntity>(){
            @Override
            public void onNext(NullEntity nullEntity) {
                // The stored gateway is cleared first, so later lookups such as the checks in
                // AddDeviceActivity find no gateway. Then the MQTT service stops, a type 5 event
                // goes out and the screen closes.
                UserUtils.clearGateWay(DeviceInfoActivity.this);
                App.getInstance().stopMQTTService();
                EventBus.getDefault().post(new EventMessage(5, null));
                tipDialog.dismiss();
                onBackPressed();
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMessage(EventMessage message) {
        // Every other event type is ignored.
        if (message.getType() == 4){
            EventBus.getDefault().post(new EventMessage(5, null));
            // A 200 ms timer that ticks every 100 ms; onTick does nothing and onFinish calls
            // onBackPressed once the delay ends.
            new CountDownTimer(200, 100) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    onBackPressed();
                }
            }.start();
        }
    }
}
