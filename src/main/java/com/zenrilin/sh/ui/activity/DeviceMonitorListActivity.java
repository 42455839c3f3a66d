/*
 * Shows one device's monitoring history as a paged list with pull-to-refresh and load-more. The
 * Device comes from the launching intent's "params" bundle, and its type picks which of three
 * history requests runs. Each request's result goes to listDataFilled, which fills or extends the
 * adapter and settles the refresh layout. The page field is shared state: onRefresh resets it to
 * 1, onLoadMore raises it before requesting, and listDataFilled reads it when the response arrives
 * to choose between replacing and appending. The screen registers on the EventBus in logicProcess,
 * unregisters in onDestroy, and closes on an EventMessage of type 5.
 */
package com.zenrilin.sh.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrilin.sh.R;
import com.zenrilin.sh.dagger.ActivityComponent;
import com.zenrilin.sh.http.ProgressSubscriber;
import com.zenrilin.sh.http.RetrofitRequest;
import com.zenrilin.sh.http.SampleSubscriber;
import com.zenrilin.sh.model.Device;
import com.zenrilin.sh.model.EventMessage;
import com.zenrilin.sh.model.MonitorData;
import com.zenrilin.sh.ui.adapter.DevicesHistoryAdapter;
import com.zenrilin.sh.utils.SHConstant;
import com.zenrilin.sh.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类的说明：监测记录列表
 */
public class DeviceMonitorListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set through DeviceMonitorListActivity_MembersInjector when inject calls
     * activityComponent.inject(this); it is package-private so that class can assign it.
     */
    @Inject
    RetrofitRequest request;

    @BindView(R.id.ll_more)
    LinearLayout llMore;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * 1-based page number sent with every history request; listDataFilled treats 1 as a fresh list
     * and any higher value as an extra page.
     */
    private int page = 1;

    /**
     * Page size sent with each request, and also the test for the last page: a response shorter
     * than this ends load-more.
     */
    private int size = 20;

    /**
     * The launching intent's "params" bundle, kept so the more button can pass the same bundle on
     * to DeviceInfoActivity.
     */
    private Bundle bundle;

    /**
     * Device read from the bundle's "data" key; its devtype selects the request and the adapter's
     * item mode, and its subindex is sent to the server.
     */
    private Device data;

    private DevicesHistoryAdapter devicesHistoryAdapter;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_monitor_list;
    }

    @Override
    protected boolean loadToolbar() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        bundle = getIntent().getBundleExtra("params");

        if (bundle != null) {
            data = (Device) bundle.getSerializable("data");
            if (data != null) {
                // The device name becomes the title only when a Device arrived; otherwise the
                // layout's own title stays.
                tvTitle.setText(data.getDevname());
            }
        }

        // Shows the more entry, which opens DeviceInfoActivity through onClick.
        llMore.setVisibility(View.VISIBLE);

        refreshLayout.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // One listener serves both gestures, and both end in listDataFilled, which finishes
        // whichever gesture is running.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh restarts from page 1 and clears the no-more-data flag that an earlier
                // short page may have set, so load-more works again.
                page = 1;
                refreshLayout.setNoMoreData(false);

                // The same three-way choice as in logicProcess, but loadbarShow is false here,
                // while the first load passes true.
                if (data.getDevtype() == SHConstant.DEV_URGENTBTN) {
                    startUrgentBtnHistory(data.getSubindex(),false);
                }else if(data.getDevtype() == SHConstant.DEV_SMOKE){
                    startSmokeHistory(data.getSubindex(),false);
                }else{
                    startGasHistory(data.getSubindex(),false);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request, so listDataFilled sees a value above 1
                // and appends; after the first page, load-more asks for page 2 with size 20.
                page = page + 1;
                if (data.getDevtype() == SHConstant.DEV_URGENTBTN) {
                    startUrgentBtnHistory(data.getSubindex(),false);
                }else if(data.getDevtype() == SHConstant.DEV_SMOKE){
                    startSmokeHistory(data.getSubindex(),false);
                }else{
                    startGasHistory(data.getSubindex(),false);
                }
            }
        });
    }

    @Override
    protected void logicProcess(Bundle savedInstanceState) {
        // Registration lets handleEventMessage close this screen; onDestroy undoes it.
        EventBus.getDefault().register(this);

        // The adapter is built here, after initViews has read data, because it needs the device
        // type, and it must exist before any response reaches listDataFilled.
        devicesHistoryAdapter = new DevicesHistoryAdapter(R.layout.rv_item_monitor_list,data.getDevtype());
        devicesHistoryAdapter.openLoadAnimation(3);
        recyclerView.setAdapter(devicesHistoryAdapter);

        // 49: urgent button, 20: smoke detector, otherwise gas detector
        if (data.getDevtype() == SHConstant.DEV_URGENTBTN) {
            // The first load passes true as loadbarShow to the ProgressSubscriber, unlike the pull
            // gestures.
            startUrgentBtnHistory(data.getSubindex(),true);
        }else if(data.getDevtype() == SHConstant.DEV_SMOKE){
            startSmokeHistory(data.getSubindex(),true);
        }else{
            startGasHistory(data.getSubindex(),true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bound to the back and more views; more opens DeviceInfoActivity with the same params bundle
     * this screen received.
     */
    @OnClick({R.id.ll_back, R.id.ll_more})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.ll_more:
                launcherActivity(DeviceInfoActivity.class, bundle);
                break;

            default:
                break;
        }
    }

    /**
     * Fetches one page of urgent-button history for the gateway held by UserUtils and the device's
     * subindex, using the current page and size, and hands the list to listDataFilled.
     */
    private void startUrgentBtnHistory(String subIndex,boolean loadbarShow) {
        request.getUrgentBtnHistory(UserUtils.getGateWay(this), subIndex, page, size,
                new ProgressSubscriber<>(this, new SampleSubscriber<List<MonitorData>>() {
                    @Override
                    public void onNext(List<MonitorData> monitorData) {
                        listDataFilled(monitorData);
                    }
                }, loadbarShow));
    }

    /**
     * Same pattern as startUrgentBtnHistory, for smoke detector history.
     */
    private void startSmokeHistory(String subIndex,boolean loadbarShow) {
        request.getSmokeHistory(UserUtils.getGateWay(this), subIndex, page, size,
                new ProgressSubscriber<>(this, new SampleSubscriber<List<MonitorData>>() {
                    @Override
                    public void onNext(List<MonitorData> monitorData) {
                        listDataFilled(monitorData);
                    }
                }, loadbarShow));
    }

    /**
     * Same pattern for every other device type, through getGasBtnHistory.
     */
    private void startGasHistory(String subIndex,boolean loadbarShow) {
       request.getGasBtnHistory(UserUtils.getGateWay(this), subIndex, page, size,
                new ProgressSubscriber<>(this, new SampleSubscriber<List<MonitorData>>() {
                    @Override
                    public void onNext(List<MonitorData> monitorData) {
                        listDataFilled(monitorData);
                    }
                }, loadbarShow));
    }

    /**
     * Applies one page of results: on page 1 an empty list shows the no-data view and hides the
     * list, while a non-empty one replaces the adapter data; later pages are appended.
     */
    private void listDataFilled(List<MonitorData> monitorData) {
        if (page == 1) {
            if (monitorData.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                rlNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                devicesHistoryAdapter.setNewData(monitorData);
            }
        } else {
            devicesHistoryAdapter.addData(monitorData);
        }

        // Each finish call runs only when the layout is in the matching state, so a response that
        // arrives without a pull gesture leaves the layout as it is.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }

        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }

        // A short page marks the end: with size 20, a page of 12 items turns off load-more until
        // the next refresh clears the flag.
        if (monitorData.size() < size) {
            refreshLayout.setNoMoreData(true);
        }

        devicesHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread; type 5 closes this screen and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMessage(EventMessage message) {

        if (message.getType() == 5) {
            finish();
        }
    }
}
