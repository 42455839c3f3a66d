/*
 * Starts and stops a device search on the user's gateway and waits for a device of the expected
 * type to report in. The search button toggles on searchStatus: a successful start reply animates
 * the image, relabels the button and starts a five-minute countdown, and a successful stop reply
 * undoes all three. The countdown's end, a matching device event, onDestroy while searching, and a
 * start reply that arrives after destruction each send the stop request. Leaving the screen
 * finishes it in onStop, so onDestroy follows and turns a running search off.
 */
package com.zenrilin.sh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenrilin.sh.R;
import com.zenrilin.sh.dagger.ActivityComponent;
import com.zenrilin.sh.http.ProgressSubscriber;
import com.zenrilin.sh.http.RetrofitRequest;
import com.zenrilin.sh.http.SampleSubscriber;
import com.zenrilin.sh.model.EventMessage;
import com.zenrilin.sh.model.MqttMessage;
import com.zenrilin.sh.model.NullEntity;
import com.zenrilin.sh.utils.ToastUtil;
import com.zenrilin.sh.utils.UserUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类的说明：搜索设备
 */
public class DeviceSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set through DeviceSearchActivity_MembersInjector when inject calls
     * activityComponent.inject(this).
     */
    @Inject
    RetrofitRequest request;

    @BindView(R.id.btn_search)
    Button btnSearch;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_device_search)
    ImageView ivDeviceSearch;

    @BindView(R.id.tv_time_counter)
    TextView tvTimeCounter;

    /**
     * True only between a successful start reply and a successful stop reply; it picks which
     * request the button sends and whether onDestroy must stop the search.
     */
    private boolean searchStatus;

    Bundle bundle;

    /**
     * Expected device type from the "params" bundle; a reported device of another type is rejected
     * in handleEventMessage.
     */
    int deviceType;

    /**
     * Disk cache option applied only to the animated GIF load; the still image loads do not use
     * it.
     */
    RequestOptions options;

    /**
     * Null until the first successful start; onDestroy checks it before calling stopTimeCounter,
     * which calls cancel on it without a check.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_device_search;
    }

    @Override
    protected boolean loadToolbar() {
        return true;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {

        tvTitle.setText(getString(R.string.search_device));

        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // The drawable is loaded as a bitmap, so it shows as a still image until a search starts.
        Glide.with(this)
                .asBitmap()
                .load(R.drawable.device_search).into(ivDeviceSearch);

    }

    @Override
    protected void logicProcess(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        bundle = getIntent().getBundleExtra("params");

        // Read here rather than in initViews; the value is 0 when the key is missing.
        deviceType = bundle.getInt("deviceType", 0);

    }

    @OnClick({R.id.ll_back, R.id.btn_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.btn_search:
                // searchStatus changes only when a reply arrives, so a second tap before the reply
                // sends the same request again.
                if (searchStatus) {
                    startStopSearchDeviceRequest();
                }else{
                    startSearchDeviceRequest();
                }
                break;
            default:
                break;
        }
    }

    //开始搜索设备命令
    private void startSearchDeviceRequest() {
        request.searchDevice(UserUtils.getGateWay(this),
                new ProgressSubscriber<>(this, new SampleSubscriber<NullEntity>() {

                    @Override
                    public void onNext(NullEntity nullEntity) {
                        // The screen may be gone by the time the gateway accepts: then the
                        // gateway is told to stop, as onDestroy would have done.
                        if(isDestroyed()){
                            startStopSearchDeviceRequest();
                            return;
                        }
                        // Marking the search as running lets onDestroy know it must stop it.
                        searchStatus = true;
                        Glide.with(DeviceSearchActivity.this)
                                .asGif().load(R.drawable.device_search).apply(options).into(ivDeviceSearch);

                        btnSearch.setText(getString(R.string.stop_search));

                        startTimeCounter();
                    }
                }, false));
    }

    //停止搜索设备命令
    private void startStopSearchDeviceRequest() {
        request.stopSearchDevice(UserUtils.getGateWay(this),
                new ProgressSubscriber<>(this, new SampleSubscriber<NullEntity>() {

                    @Override
                    public void onNext(NullEntity nullEntity) {

                        // A stop reply after destruction is ignored and no view is touched.
                        if(isDestroyed()){
                            return;
                        }

                        searchStatus = false;
                        Glide.with(DeviceSearchActivity.this)
                                .asBitmap()
                                .load(R.drawable.device_search).into(ivDeviceSearch);

                        btnSearch.setText(getString(R.string.start_search));

                        stopTimeCounter();
                    }
                }, false));
    }

    private void startTimeCounter() {
        tvTimeCounter.setVisibility(View.VISIBLE);

        // Runs for 5 * 60 * 1000 = 300000 ms with a tick every 1000 ms; each tick writes the whole
        // seconds left into the "#" placeholder, so 299400 ms left shows 299.
        countDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvTimeCounter.setText(getString(R.string.search_deivce_time).replace("#", millisUntilFinished / 1000 + ""));
            }

            // When the five minutes run out the gateway is told to stop, and that reply resets the
            // button and image.
            public void onFinish() {
                startStopSearchDeviceRequest();
            }
        }.start();
    }

    private void stopTimeCounter(){
        // Callers must reach this only after startTimeCounter has run, because countDownTimer is
        // used without a null check here.
        countDownTimer.cancel();

        if(tvTimeCounter != null){
            tvTimeCounter.setVisibility(View.GONE);
        }

    }

    /**
     * Any move away from this screen finishes it, so onDestroy runs and stops a running search
     * instead of leaving it on.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if(countDownTimer != null){
            stopTimeCounter();
        }

        // Sends the stop request for a running search; its reply finds the activity destroyed and
        // returns early.
        if(searchStatus){
            startStopSearchDeviceRequest();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMessage(EventMessage message) {

        // A type 3 event carries a device report: its bundle holds an MqttMessage under "MMG", and
        // only the first list entry's device type is compared with deviceType.
        if (message.getType() == 3) {
            MqttMessage mqttMessage = (MqttMessage) message.getBundle().getSerializable("MMG");
            if (mqttMessage.getList().get(0).getDevType() != deviceType) {
                // On a mismatch a toast is shown and the search keeps running, so the expected
                // device can still join.
                ToastUtil.show(R.string.device_no_match);
                return;
            }
            // On a match the search is stopped, deviceType is written into the bundle from
            // message.getBundle(), and message.getBundle() is passed to LinkCompleteActivity with
            // FLAG_ACTIVITY_SINGLE_TOP.
            startStopSearchDeviceRequest();
            Bundle bundle = message.getBundle();
            bundle.putInt("deviceType", deviceType);
            Intent intent = new Intent(this, LinkCompleteActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            launcherActivity(intent, message.getBundle());
        }

    }

}
