/*
 * Shows a two-column grid of five fixed device kinds, with the gateway first, and opens
 * DeviceSetTipActivity for the chosen kind. A tap highlights the cell and clears the previous
 * highlight, then checks the stored gateway. The gateway can be added only when none is stored,
 * and any other kind only when one is. The screen registers on the EventBus in logicProcess,
 * unregisters in onDestroy, and closes itself when a type 2 event arrives.
 */
package com.zenrilin.sh.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrilin.sh.R;
import com.zenrilin.sh.dagger.ActivityComponent;
import com.zenrilin.sh.model.Device;
import com.zenrilin.sh.model.EventMessage;
import com.zenrilin.sh.ui.adapter.DevicesPickAdapter;
import com.zenrilin.sh.utils.SHConstant;
import com.zenrilin.sh.utils.UserUtils;
import com.zenrilin.sh.widgets.TipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDeviceActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Adapter position of the highlighted cell, or -1 before the first tap; resetSelected uses it
     * to find the cell whose highlight must be cleared.
     */
    private int selectedPosition = -1;

    @Override
    protected void inject(ActivityComponent activityComponent) {
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_add_device;
    }

    @Override
    protected boolean loadToolbar() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText(R.string.select_device);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        final DevicesPickAdapter devicesPickAdapter = new DevicesPickAdapter(R.layout.rv_item_pick_devices);
        devicesPickAdapter.openLoadAnimation(3);
        recyclerView.setAdapter(devicesPickAdapter);
        // The list is built once here and never changes, so adapter positions map directly onto
        // the order getData adds devices in.
        devicesPickAdapter.addData(getData());
        devicesPickAdapter.notifyDataSetChanged();


        // The highlight and the recorded position are set before the gateway check, so a refused
        // pick stays selected. Example: with a gateway stored, a tap at position 2 passes both
        // checks and launches the setup screen with DEV_SMOKE as "deviceType".
        devicesPickAdapter.setOnItemClickListener((adapter, view, position) -> {
            resetSelected(devicesPickAdapter);
            RelativeLayout rView = view.findViewById(R.id.root);
            rView.setSelected(true);
            rView.dispatchSetSelected(true);
            selectedPosition = position;
            // Position 0 is the gateway only because getData adds it first; reordering getData
            // would change which tile this test matches.
            if (position == 0 && UserUtils.getGateWay(this)!= null){
               new TipDialog(this).setMessage(getString(R.string.had_gateway)).show();
            }
            else if (position != 0 && UserUtils.getGateWay(this) == null){
               new TipDialog(this).setMessage(getString(R.string.has_no_gateway)).show();
            }
            else {
                Bundle bundle = new Bundle();
                // launcherActivity wraps this bundle under the "params" extra, so the next screen
                // reads deviceType from inside that bundle.
                bundle.putInt("deviceType", ((Device)adapter.getItem(position)).getDevtype());
                launcherActivity(DeviceSetTipActivity.class, bundle);
            }
        });
    }


    @Override
    protected void logicProcess(Bundle savedInstanceState) {
        // The matching unregister is in onDestroy, so events reach this screen for its whole
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }

    private void resetSelected(DevicesPickAdapter devicesPickAdapter) {
        if (selectedPosition != -1){
            // getViewByPosition returns null once the old cell has scrolled off screen and been
            // recycled; then there is no highlight to clear.
            RelativeLayout previousRV = (RelativeLayout) devicesPickAdapter.getViewByPosition(recyclerView, selectedPosition, R.id.root);
            if (previousRV != null)
                previousRV.setSelected(false);
        }
    }

    /**
     * Builds new Device objects holding only a name and a type, in a fixed order: gateway,
     * humiture, smoke, gas, urgent button.
     */
    private List<Device> getData(){
        List<Device> list = new ArrayList<Device>();
        Device device = new Device();
        device.setDevname(getString(R.string.device_gateway));
        device.setDevtype(SHConstant.DEV_GATEWAY);
        list.add(device);

        device = new Device();
        device.setDevname(getString(R.string.device_humiture));
        device.setDevtype(SHConstant.DEV_HUMITURE);
        list.add(device);

        device = new Device();
        device.setDevname(getString(R.string.device_smoke));
        device.setDevtype(SHConstant.DEV_SMOKE);
        list.add(device);

        device = new Device();
        device.setDevname(getString(R.string.device_gas));
        device.setDevtype(SHConstant.DEV_GAS);
        list.add(device);

        device = new Device();
        device.setDevname(getString(R.string.device_urgent_btn));
        device.setDevtype(SHConstant.DEV_URGENTBTN);
        list.add(device);
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMessage(EventMessage message){
        switch (message.getType()){
            case 2:
                finish();
                break;
        }
    }
}
