/*
 * Hosts the main screen: a flowing drawer holding the personal-menu fragment beside the home
 * fragment, with each drawer slide passed to the home fragment. EventBus messages received on the
 * main thread refresh the home fragment's device list or weather, or start the request that closes
 * the alarm on the user's gateway. That request shows a success toast and dismisses the app-wide
 * alarm dialog if one is open. The back key needs two presses within two seconds to shut the app
 * down.
 */
package com.zenrilin.sh.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import butterknife.BindView;

import com.google.gson.Gson;
import com.mxn.soul.flowingdrawer_core.ElasticDrawer;
import com.mxn.soul.flowingdrawer_core.FlowingDrawer;
import com.zenrilin.sh.App;
import com.zenrilin.sh.R;
import com.zenrilin.sh.dagger.ActivityComponent;
import com.zenrilin.sh.http.ProgressSubscriber;
import com.zenrilin.sh.http.RetrofitRequest;
import com.zenrilin.sh.http.SampleSubscriber;
import com.zenrilin.sh.model.EventMessage;
import com.zenrilin.sh.model.NullEntity;
import com.zenrilin.sh.ui.fragment.HomeFragment;
import com.zenrilin.sh.ui.fragment.PersonalFragment;
import com.zenrilin.sh.utils.ToastUtil;
import com.zenrilin.sh.utils.UserUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
     * the first press always shows the hint.
     */
    private long exitTime = 0;
    private PersonalFragment personalFragment;
    private HomeFragment homeFragment;
    /**
     * Filled in by the members injector when inject runs; used only by closedAlarm.
     */
    @Inject
    public RetrofitRequest request;
    @Inject
    public Gson gson;
    @BindView(R.id.drawerlayout)
    public FlowingDrawer flowingDrawer;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean loadToolbar() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        App.getInstance().addActivity(this);
        flowingDrawer.setTouchMode(ElasticDrawer.TOUCH_MODE_BEZEL);
        flowingDrawer.setOnDrawerStateChangeListener(new ElasticDrawer.OnDrawerStateChangeListener() {
            @Override
            public void onDrawerStateChange(int oldState, int newState) {

            }

            @Override
            public void onDrawerSlide(float openRatio, int offsetPixels) {
                // Each slide step passes the open ratio and pixel offset to the home fragment, so
                // it can animate along with the drawer.
                homeFragment.drawerStateChange(openRatio, offsetPixels);
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // A recreated activity gets its fragments back in their containers.
            personalFragment = (PersonalFragment) fm.findFragmentById(R.id.id_container_menu);
            homeFragment = (HomeFragment) fm.findFragmentById(R.id.content);
            // Returning here keeps the restored fragments and avoids adding a second pair into the
            // same containers.
            return;
        }
        personalFragment = PersonalFragment.newInstance();
        homeFragment = HomeFragment.newInstance();
        // The menu and content fragments are added in two separate transactions, one for each
        // container.
        fm.beginTransaction().add(R.id.id_container_menu, personalFragment).commit();
        fm.beginTransaction().add(R.id.content, homeFragment).commit();
    }

    @Override
    protected void logicProcess(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events stop reaching the activity once
        // it is destroyed.
        EventBus.getDefault().register(this);
        boolean cancelAlarm =  getIntent().getBooleanExtra("cancelAlarm",false);
        if (cancelAlarm){
            closedAlarm();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMessage(EventMessage message) {
        //当删除，修改，新增设备时刷新数据
        if (message.getType() == 2 || message.getType() == 5 || message.getType() == 7) {
            // The false argument is passed through to the home fragment's device-list request
            // unchanged.
            homeFragment.startDeviceListRequest(false);
        }
        if (message.getType() == 0) {
        }
        if (message.getType() == 10) {
            // Type 10 messages must carry a bundle with an "adCode" string; it is handed to the
            // home fragment's weather lookup.
            homeFragment.getWeatherInfo(message.getBundle().getString("adCode"));
        }
        if (message.getType() == 6) {
            closedAlarm();
        }

    }
    /**
     * Sends the close-alarm request for the gateway stored by UserUtils, wrapped in a
     * ProgressSubscriber; only the success path is handled here.
     */
    private void closedAlarm(){
        request.closedAlarm(UserUtils.getGateWay(this),
                new ProgressSubscriber<>(this, new SampleSubscriber<NullEntity>() {
                    @Override
                    public void onNext(NullEntity nullEntity) {
                        ToastUtil.show("撤防成功");
                        // The alarm dialog lives on the App instance and may be absent, so it is
                        // dismissed only when set.
                        if (App.getInstance().alarmDialog!=null){
                            App.getInstance().alarmDialog.dismiss();
                        }
                    }
                }, false));
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10,000 ms stores 10,000 and shows the hint; a press at 11,500 ms
            // gives a gap of 1,500, which is not over 2,000, so the app shuts down.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.show(getString(R.string.press_agin_exit));
                exitTime = System.currentTimeMillis();
            } else {
                App.getInstance().shutDown();
            }
            // Returning true consumes the back key, so the activity is never finished by the
            // default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
