/*
 * Shows one temperature/humidity sensor's readings: the current values with a comfort label, this
 * week's figures in a horizontal list, and today's temperature as a line chart. The Device passed
 * in the "params" bundle gives the screen title and the subindex. Each request sends the gateway
 * from UserUtils plus that subindex. The three requests run independently through the injected
 * RetrofitRequest, and each fills its own views in its onNext callback. The "more" button forwards
 * the same bundle to DeviceInfoActivity.
 */
package com.zenrilin.sh.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.orhanobut.logger.Logger;
import com.zenrilin.sh.R;
import com.zenrilin.sh.dagger.ActivityComponent;
import com.zenrilin.sh.http.ProgressSubscriber;
import com.zenrilin.sh.http.RetrofitRequest;
import com.zenrilin.sh.http.SampleSubscriber;
import com.zenrilin.sh.model.Device;
import com.zenrilin.sh.model.TempEntity;
import com.zenrilin.sh.ui.adapter.HumitureStatisticsAdapter;
import com.zenrilin.sh.ui.adapter.XAxisValueFormatter;
import com.zenrilin.sh.ui.adapter.YAxisValueFormatter;
import com.zenrilin.sh.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HumitureInfoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Set by HumitureInfoActivity_MembersInjector, so it is left package-private rather than
     * private.
     */
    @Inject
    RetrofitRequest request;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.chart)
    LineChart lineChart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_tp_status)
    TextView tvTpStatus;
    @BindView(R.id.tv_hum)
    TextView tvHum;
    @BindView(R.id.tv_hu_status)
    TextView tvHuStatus;
    @BindView(R.id.ll_more)
    LinearLayout llMore;

    /**
     * The sensor shown on this screen; its devname becomes the title and its subindex selects
     * which sensor all three requests query.
     */
    private Device data;
    /**
     * The "params" extra from the launching intent, kept so it can be passed on unchanged to
     * DeviceInfoActivity.
     */
    private Bundle bundle;

    /**
     * Receives the week's TempEntity list and shows it in the horizontal RecyclerView.
     */
    HumitureStatisticsAdapter humitureStatisticsAdapter;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_humiture_info;
    }

    @Override
    protected boolean loadToolbar() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The bundle and its "data" entry are null-checked here, so a missing extra only leaves
        // the title empty at this step.
        bundle = getIntent().getBundleExtra("params");
        if (bundle != null) {
            data = (Device) bundle.getSerializable("data");
            if (data != null) {
                tvTitle.setText(data.getDevname());
            }
        }

        // The toolbar's "more" entry is shown only on this screen so the user can open the
        // device's details.
        llMore.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the weekly entries side by side in one scrollable row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        humitureStatisticsAdapter = new HumitureStatisticsAdapter(R.layout.rv_item_hum_info_statistics);
        humitureStatisticsAdapter.openLoadAnimation(3);
        recyclerView.setAdapter(humitureStatisticsAdapter);
    }

    @Override
    protected void logicProcess(Bundle savedInstanceState) {
        bundle = getIntent().getBundleExtra("params");
        // Reads the device again here; the values below pass the gateway topic and the device's
        // subindex to each request.
        data = (Device) bundle.getSerializable("data");

        /* 获取当前温湿度 */

        getCurrentHumiture(UserUtils.getGateWay(this), data.getSubindex());

        /* 获取本周温湿度 */
        getWeekHumiture(UserUtils.getGateWay(this), data.getSubindex());

        /* 获取本日室内温度曲线 */
        getOnedayTemp(UserUtils.getGateWay(this), data.getSubindex());

    }

    @OnClick({R.id.ll_back, R.id.ll_more})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.ll_more:
                // Passes the bundle that came in, so DeviceInfoActivity gets the same "data"
                // Device.
                launcherActivity(DeviceInfoActivity.class, bundle);
                break;
        }
    }

    /**
     * 获取当前温湿度
     */
    private void getCurrentHumiture(String topic, String subIndex) {
        Logger.i(topic + "::::::" + subIndex);
        request.getCurrentHumiture(topic, subIndex, new ProgressSubscriber<>(this, new SampleSubscriber<TempEntity>() {
            @Override
            public void onNext(TempEntity tempEntity) {
                // Readings are rounded to whole numbers before display, and the empty-string
                // concatenation turns the number into text.
                tvTemp.setText("" + Math.round(tempEntity.getTp()));
                tvHum.setText("" + Math.round(tempEntity.getHy()));
                // Comfort bands use the rounded temperature: below 10 is one label, above 28
                // another, and 10 to 28 inclusive is comfortable; for example, 9.5 rounds to 10
                // and counts as comfortable, while 28.5 rounds to 29 and gets the upper label.
                if (Math.round(tempEntity.getTp()) < 10) {
                    tvTpStatus.setText("状态：寒冷");
                } else if (Math.round(tempEntity.getTp()) > 28) {
                    tvTpStatus.setText("状态：炎热");
                } else {
                    tvTpStatus.setText("状态：舒适");
                }

                // Humidity uses the same scheme: rounded below 30 is dry, above 80 is damp, and 30
                // to 80 inclusive is comfortable.
                if (Math.round(tempEntity.getHy()) < 30) {
                    tvHuStatus.setText("状态：干燥");
                } else if (Math.round(tempEntity.getHy()) > 80) {
                    tvHuStatus.setText("状态：潮湿");
                } else {
                    tvHuStatus.setText("状态：舒适");
                }
            }

        }));
    }

    /**
     * 获取本周温湿度
     */
    private void getWeekHumiture(String topic, String subIndex) {
        request.getWeekHumiture(topic, subIndex, new ProgressSubscriber<>(this, new SampleSubscriber<List<TempEntity>>() {
            @Override
            public void onNext(List<TempEntity> tempEntityList) {
                // addData appends, so the list holds whatever this callback has delivered;
                // notifyDataSetChanged then redraws the row.
                humitureStatisticsAdapter.addData(tempEntityList);
                humitureStatisticsAdapter.notifyDataSetChanged();
            }
        }));
    }

    /**
     * 获取本日室内温度曲线
     */
    private void getOnedayTemp(String topic, String subIndex) {
        request.getOnedayTemp(topic, subIndex, new ProgressSubscriber<>(this, new SampleSubscriber<List<TempEntity>>() {
            @Override
            public void onNext(List<TempEntity> tempEntityList) {
                // The chart is set up only after the day's data arrives, because the x-axis
                // formatter needs the same list.
                initLineChart(tempEntityList);
            }
        }));
    }

    private void initLineChart(List<TempEntity> tempEntityList) {
        lineChart.getDescription().setEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        // The formatter receives the list whose positions become the x values set in
        // setLineChartData.
        IAxisValueFormatter xAxisFormatter = new XAxisValueFormatter(tempEntityList);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole indices, which are the only x values the entries
        // use.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);

        IAxisValueFormatter custom = new YAxisValueFormatter();

        YAxis leftAxis = lineChart.getAxisLeft();
        // Asks for up to 8 labels without forcing that exact count.
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // A fixed range of -30 to 60 keeps the scale the same whatever the day's readings are.
        leftAxis.setAxisMinimum(-30f);
        leftAxis.setAxisMaximum(60f);
        leftAxis.setDrawGridLines(false);

        YAxis rightAxis = lineChart.getAxisRight();
        // Only the left axis is used, since the single data set depends on it.
        rightAxis.setEnabled(false);

        setLineChartData(tempEntityList);
    }

    private void setLineChartData(List<TempEntity> tempEntityList) {
        // Each reading becomes one point: x is its index in the list and y is its temperature, so
        // a list of three gives points at x = 0, 1 and 2.
        List<Entry> valsComp = new ArrayList<Entry>();
        for (int i = 0; i < tempEntityList.size(); i++) {
            valsComp.add(new Entry(i, tempEntityList.get(i).getTp()));
        }
        // No label is given; the legend that would show it is turned off in initLineChart.
        LineDataSet setComp1 = new LineDataSet(valsComp, null);
        setComp1.setAxisDependency(YAxis.AxisDependency.LEFT);
        setComp1.setColor(getResources().getColor(R.color.theme_green));
        setComp1.setDrawCircles(false);
        // Points are hidden and the line is drawn as a smooth horizontal Bezier curve through the
        // readings.
        setComp1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(setComp1);

        LineData lineData = new LineData(dataSets);

        lineChart.setData(lineData);
        // Forces a redraw so the new data appears without waiting for another layout pass.
        lineChart.invalidate();
    }
}
