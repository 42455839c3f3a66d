/*
 * After a device has been linked, lets the user confirm a default device name, pick or add a
 * location, and register the device on the server. The intent's deviceType picks one of two paths:
 * a gateway read from the "device" DeviceBean, or a sub-device read from the first entry of the
 * "MMG" MqttMessage. selectedPosition is shared by the item-click handler, resetStatus and both
 * request builders, and it stays -1 until a location is chosen. A successful registration posts an
 * EventMessage and closes the screen through onBackPressed. For a gateway, onBackPressed posts a
 * second EventMessage.
 */
package com.zenrilin.sh.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrezo.mqttsdk.modle.DeviceBean;
import com.zenrilin.sh.R;
import com.zenrilin.sh.dagger.ActivityComponent;
import com.zenrilin.sh.http.ProgressSubscriber;
import com.zenrilin.sh.http.RetrofitRequest;
import com.zenrilin.sh.http.SampleSubscriber;
import com.zenrilin.sh.model.DeviceDto;
import com.zenrilin.sh.model.EventMessage;
import com.zenrilin.sh.model.MqttDevice;
import com.zenrilin.sh.model.MqttMessage;
import com.zenrilin.sh.model.NullEntity;
import com.zenrilin.sh.model.Scene;
import com.zenrilin.sh.ui.adapter.SceneAdapter;
import com.zenrilin.sh.utils.InputValidate;
import com.zenrilin.sh.utils.SHConstant;
import com.zenrilin.sh.utils.ToastUtil;
import com.zenrilin.sh.utils.UserUtils;
import com.zenrilin.sh.widgets.EditDialog;
import com.zenrilin.sh.widgets.LabelLayout;
import com.zenrilin.sh.widgets.XEditText;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LinkCompleteActivity extends BaseActivity implements View.OnClickListener {


    @Inject
    InputValidate inputValidate;
    @Inject
    RetrofitRequest request;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xet_dev_name)
    XEditText xetDevname;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.label_device_name)
    LabelLayout labelLayout;

    @Inject
    Gson gson;

    SceneAdapter sceneAdapter;
    /**
     * Index of the highlighted location in sceneAdapter; -1 means none is selected, and completion
     * is blocked in that state.
     */
    private int selectedPosition = -1;

    private Bundle bundle;
    /**
     * Decides whether deviceBean or mqttDevice is filled in and which register request is sent; it
     * defaults to 0 when the extra is absent.
     */
    private int deviceType;
    DeviceBean deviceBean;
    MqttDevice mqttDevice;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_link_complete;
    }

    @Override
    protected boolean loadToolbar() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.connect_successed));

        // Four columns, so the three preset locations and the add tile fit in the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        sceneAdapter = new SceneAdapter(getData());
        sceneAdapter.openLoadAnimation(2);
        recyclerView.setAdapter(sceneAdapter);
        sceneAdapter.notifyDataSetChanged();

        sceneAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The last item is always the add tile, because new locations are inserted just before
            // it.
            if (position == adapter.getData().size() - 1) {
                EditDialog editDialog = new EditDialog(LinkCompleteActivity.this);
                editDialog.setTitle(getString(R.string.add_position))
                        .setEditHint(getString(R.string.input_position_name))
                        .setValidateType(InputValidate.DIALOG_POSITION)
                        .setConfirm(null, inputValue -> {

                            // Names are compared and stored after trimming the input.
                            for (Scene scene1 : sceneAdapter.getData()) {
                                if (inputValue.trim().equals(scene1.getName())) {
                                    ToastUtil.show("该位置已存在");
                                    return;
                                }
                            }
                            Scene scene = new Scene();
                            scene.setName(inputValue.trim());
                            scene.setSelected(true);

                            // Inserting at size - 1 puts the new location where the add tile was;
                            // with four items and position 3, the new scene lands at 3 and the
                            // tile moves to 4, so setting selectedPosition to position selects the
                            // new scene.
                            sceneAdapter.addData(sceneAdapter.getData().size() - 1, scene);
                            sceneAdapter.notifyDataSetChanged();
                            // Clears the old highlight before selectedPosition is overwritten,
                            // because resetStatus reads the old index.
                            resetStatus();
                            selectedPosition = position;

                        }).show();
            } else {
                // Tapping the already selected location does nothing; otherwise the new item is
                // marked first and the old one is then cleared by resetStatus.
                if (position != selectedPosition) {
                    Scene scene = sceneAdapter.getItem(position);
                    scene.setSelected(true);
                    sceneAdapter.setData(position, scene);
                    resetStatus();
                    adapter.notifyDataSetChanged();
                    selectedPosition = position;
                }
            }
        });
    }

    @Override
    protected void logicProcess(Bundle savedInstanceState) {
        bundle = getIntent().getBundleExtra("params");
        deviceType = bundle.getInt("deviceType", 0);

        if (deviceType == SHConstant.DEV_GATEWAY) {
            deviceBean = (DeviceBean) bundle.getSerializable("device");
            if (deviceBean != null) {
                String name = "网关";
                // The default gateway name is the prefix plus the first three characters of the
                // MAC address; a MAC of three characters or fewer is appended whole.
                if (deviceBean.getMacAddress() != null && deviceBean.getMacAddress().length() > 3) {
                    name += deviceBean.getMacAddress().substring(0, 3);
                } else {
                    name += deviceBean.getMacAddress();
                }
                xetDevname.setText(name);
            }
        } else {
            MqttMessage mqttMessage = (MqttMessage) bundle.getSerializable("MMG");

            // Assumes the message list is non-empty.
            mqttDevice = mqttMessage.getList().get(0);
            StringBuffer name = new StringBuffer();
            // A device type not listed here adds no type name, so the default name is just the MAC
            // part.
            switch (deviceType) {
                case SHConstant.DEV_SMOKE:
                    name.append(getString(R.string.device_smoke));
                    break;
                case SHConstant.DEV_HUMITURE:
                    name.append(getString(R.string.device_humiture));
                    break;
                case SHConstant.DEV_GAS:
                    name.append(getString(R.string.device_gas));
                    break;
                case SHConstant.DEV_URGENTBTN:
                    name.append(getString(R.string.device_urgent_btn));
                    break;
            }
            // The default sub-device name is the type name plus the first two characters of
            // devMac; for example, "A1B2" adds "A1".
            if (mqttDevice.getDevMac() != null && mqttDevice.getDevMac().length() > 2) {
                name.append(mqttDevice.getDevMac().substring(0, 2));
            } else {
                name.append(mqttDevice.getDevMac());
            }
            xetDevname.setText(name.toString());
        }

    }


    @OnClick({R.id.ll_back, R.id.btn_complete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.btn_complete:
                // The name must pass InputValidate's device-name check before the location is
                // checked.
                if (inputValidate.validateProcess(InputValidate.DIALOG_DEVNAME, labelLayout, xetDevname)) {
                    if (selectedPosition == -1) {
                        ToastUtil.show(R.string.select_position);

                    } else {
                        if (deviceType == SHConstant.DEV_GATEWAY) {
                            startAddGatewayRequest();
                        } else {
                            startAddDeviceRequest();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Unmarks the scene at the current selectedPosition and does nothing when nothing is selected;
     * callers update selectedPosition afterwards.
     */
    private void resetStatus() {
        if (selectedPosition != -1) {
            Scene lastScene = sceneAdapter.getItem(selectedPosition);
            lastScene.setSelected(false);
            sceneAdapter.setData(selectedPosition, lastScene);
        }
    }

    /**
     * Builds a fresh list with three preset locations followed by the add tile, whose item type 2
     * presumably lets the adapter draw it differently.
     */
    private List<Scene> getData() {
        List<Scene> list = new ArrayList<>();
        Scene scene = new Scene();
        scene.setName("客厅");
        list.add(scene);

        scene = new Scene();
        scene.setName("卧室");
        list.add(scene);

        scene = new Scene();
        scene.setName("卫生间");
        list.add(scene);

        // last item opens the dialog for adding a custom position
        scene = new Scene();
        scene.setName("+ADD");
        scene.setItemType(2);
        list.add(scene);

        return list;
    }

    private void startAddGatewayRequest() {
        DeviceDto deviceDto = new DeviceDto();
        // The server receives the trimmed name, the selected location's name, and the gateway's
        // MAC address as its topic.
        deviceDto.setDevname(xetDevname.getTrimmedString());
        deviceDto.setPoint(sceneAdapter.getItem(selectedPosition).getName());
        deviceDto.setTopic(deviceBean.getMacAddress());

        Disposable disposable = request.registerGateway(deviceDto, new ProgressSubscriber<>(LinkCompleteActivity.this, new SampleSubscriber<NullEntity>() {
            @Override
            public void onNext(NullEntity nullEntity) {
                // Event 2 is posted before leaving; for a gateway, onBackPressed then also posts
                // event 1.
                EventBus.getDefault().post(new EventMessage(2, null));
                LinkCompleteActivity.this.onBackPressed();
            }
        }));

        // Hands the request's Disposable to addSubscription.
        addSubscription(disposable);
    }

    private void startAddDeviceRequest() {
        DeviceDto deviceDto = new DeviceDto();
        deviceDto.setDevname(xetDevname.getTrimmedString());
        deviceDto.setDevmac(mqttDevice.getDevMac());
        deviceDto.setPoint(sceneAdapter.getItem(selectedPosition).getName());
        // A sub-device is registered under the current gateway topic from UserUtils, together with
        // its own MAC, subindex and type.
        deviceDto.setTopic(UserUtils.getGateWay(this));
        deviceDto.setSubindex(mqttDevice.getSubIndex());
        deviceDto.setDevtype(deviceType);

        Disposable disposable = request.registerDevice(deviceDto, new ProgressSubscriber<>(LinkCompleteActivity.this, new SampleSubscriber<NullEntity>() {
            @Override
            public void onNext(NullEntity nullEntity) {
                EventBus.getDefault().post(new EventMessage(2, null));
                LinkCompleteActivity.this.onBackPressed();
            }

        }));

        addSubscription(disposable);
    }

    @Override
    public void onBackPressed() {
        // Event 1 is posted whenever a gateway screen closes, whether by the back button or after
        // a successful registration.
        if (deviceType == SHConstant.DEV_GATEWAY) {
            EventBus.getDefault().post(new EventMessage(1, null));
        }
        super.onBackPressed();
    }
}
