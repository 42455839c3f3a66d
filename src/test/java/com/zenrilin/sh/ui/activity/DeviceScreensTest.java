/*
 * Drives the device detail, alarm history, temperature and humidity, and product screens against
 * the fake backend from TestEnv, checking both what each screen shows and what it writes back.
 * Before each test, home() starts the servers, seeds a home around GATEWAY, saves that gateway for
 * the user and registers the test on the default EventBus, so each posted EventMessage's type
 * lands in events. openWith() hands a stored backend record to a screen in the same shape HomeTest
 * sees the home list use: a Device under "data" inside a "params" bundle. Screens reach the
 * backend asynchronously, so the tests poll with TestEnv.waitFor before reading views or stored
 * records.
 */
package com.zenrilin.sh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenrilin.sh.R;
import com.zenrilin.sh.TestEnv;
import com.zenrilin.sh.model.Device;
import com.zenrilin.sh.model.EventMessage;
import com.zenrilin.sh.services.SHService;
import com.zenrilin.sh.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {
    /**
     * MAC of the device at index 0; the gateway-deletion test checks that screen shows exactly
     * this value.
     */
    private static final String GATEWAY = "AB:CD:EF:00:00:01";
    /**
     * Types of every EventMessage posted while the test is registered, in posting order; onEvent
     * fills it and tests only read it.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void home() throws Exception {
        TestEnv.servers();
        TestEnv.home(GATEWAY, 20, 1, 21, 2, 22, 3);
        UserUtils.saveGateWay(RuntimeEnvironment.getApplication(), GATEWAY);
        // The default bus is a process-wide singleton, so registering here must be paired with the
        // unregister in close(), or this instance would keep receiving events in later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        TestEnv.closeAll();
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message.getType());
    }

    /**
     * The backend's device list for the phone number LoginTest logs in with; index 0 is the
     * gateway and later indexes are the seeded sensors.
     */
    private static Map<String, Object> stored(int index) {
        return TestEnv.backend.devices("13800138000").get(index);
    }

    private static <T extends android.app.Activity> T openWith(Class<T> screen, int index) {
        Bundle params = new Bundle();
        // Converting the raw map to JSON and back yields the Device model type; putSerializable
        // compiles only because Device is Serializable.
        params.putSerializable("data", new Gson().fromJson(new Gson().toJson(stored(index)), Device.class));
        return TestEnv.open(screen, new Intent().putExtra("params", params));
    }

    /**
     * The row click must open a dialog containing xet_input and tv_confirm; getLatestDialog takes
     * the newest, so dialogs from earlier steps do not interfere.
     */
    private static void edit(View row, String value) {
        TestEnv.click(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.xet_input)).setText(value);
        TestEnv.click(dialog.findViewById(R.id.tv_confirm));
    }

    @Test
    public void aSensorIsRenamedMovedAndDeletedWithTheGatewaysConfirmation() throws Exception {
        // This test waits for the gateway's confirmations of each change, which reach the app
        // through the MQTT service started here.
        TestEnv.startMqttService(GATEWAY);
        DeviceInfoActivity info = openWith(DeviceInfoActivity.class, 1);
        assertEquals("烟雾报警器", info.tvTitle.getText().toString());
        assertEquals("00:11:22:33:44:1", info.tvMac.getText().toString());

        // The typed name carries a trailing space: the screen shows it trimmed, while the backend
        // keeps it as typed.
        edit(info.rlDevname, "厨房烟感 ");
        TestEnv.waitFor(() -> "厨房烟感".equals(info.tvDevname.getText().toString()));
        assertEquals("厨房烟感 ", stored(1).get("devname"));
        edit(info.rlPosition, "厨房");
        // Both conditions are polled together because the backend record and the screen update
        // independently.
        TestEnv.waitFor(() -> "厨房".equals(stored(1).get("point")) && "厨房".equals(info.tvRoom.getText().toString()));
        // One type-7 event per confirmed edit: the rename and the move give two.
        assertEquals(2, events.stream().filter(type -> type == 7).count());

        TestEnv.click(info.findViewById(R.id.tv_delete_device));
        TestEnv.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        TestEnv.waitFor(() -> events.contains(5));
        // The screen finishes only after the clock moves on past the delete event, so 200 ms are
        // advanced before checking isFinishing.
        TestEnv.advance(200);
        assertTrue(info.isFinishing());
        // Four records before the delete, three after.
        assertEquals(3, TestEnv.backend.devices("13800138000").size());
    }

    @Test
    public void deletingTheGatewayClearsItAndStopsTheMqttService() throws Exception {
        DeviceInfoActivity info = openWith(DeviceInfoActivity.class, 0);
        assertEquals(GATEWAY, info.tvMac.getText().toString());
        TestEnv.click(info.findViewById(R.id.tv_delete_device));
        TestEnv.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        TestEnv.waitFor(() -> info.isFinishing());
        assertNull(UserUtils.getGateWay(info));
        assertEquals(SHService.class.getName(), shadowOf(info.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(events.contains(5));
        // Removing the gateway empties the user's whole device list, not just its own record.
        assertTrue(TestEnv.backend.devices("13800138000").isEmpty());
    }

    @Test
    public void theAlarmHistoryPagesByTwentyAndAShortPageEndsLoading() throws Exception {
        // Twenty-one alarms: one full page of twenty plus a short page of one.
        for (int i = 0; i < 21; i++) {
            TestEnv.backend.triggerAlarm(GATEWAY, 20, 1);
        }
        DeviceMonitorListActivity history = openWith(DeviceMonitorListActivity.class, 1);
        // getChildCount counts laid-out rows, so this waits until the first page of twenty is
        // bound and laid out.
        TestEnv.waitFor(() -> history.recyclerView.getChildCount() == 20);
        // Among these rows only the first shows its label; the second has it hidden.
        assertEquals(View.VISIBLE, history.recyclerView.getChildAt(0).findViewById(R.id.tv_label).getVisibility());
        assertEquals(View.GONE, history.recyclerView.getChildAt(1).findViewById(R.id.tv_label).getVisibility());
        assertEquals("烟雾报警器报警", ((TextView) history.recyclerView.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString());

        assertTrue(history.refreshLayout.autoLoadMore());
        TestEnv.waitFor(() -> history.recyclerView.getChildCount() == 21);
        // The one-row page is shorter than twenty, so loading more is switched off and
        // autoLoadMore now returns false.
        assertTrue(!history.refreshLayout.autoLoadMore());

        assertTrue(history.refreshLayout.autoRefresh());
        TestEnv.waitFor(() -> history.recyclerView.getChildCount() == 20);
        // A refresh reloads only the first page and switches loading more back on.
        assertTrue(history.refreshLayout.autoLoadMore());

        TestEnv.click(history.findViewById(R.id.ll_more));
        TestEnv.next(history, DeviceInfoActivity.class);

        // The device at index 3 has no alarms, so its history shows the no-data view instead of a
        // list.
        DeviceMonitorListActivity empty = openWith(DeviceMonitorListActivity.class, 3);
        TestEnv.waitFor(() -> empty.rlNoData.isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void humitureShowsTheReadingTheWeekAndTodaysCurve() throws Exception {
        long now = System.currentTimeMillis();
        // One reading three days back and two today; only today's two should reach the chart.
        TestEnv.backend.addReading(GATEWAY, "2", now - 3 * 86400000L, 30, 60);
        TestEnv.backend.addReading(GATEWAY, "2", now - 60000, 22, 50);
        TestEnv.backend.addReading(GATEWAY, "2", now, 24.4f, 55);
        HumitureInfoActivity humiture = openWith(HumitureInfoActivity.class, 2);
        TestEnv.waitFor(() -> humiture.lineChart.getData() != null && humiture.recyclerView.getChildCount() == 7);
        assertEquals("24", humiture.tvTemp.getText().toString());
        assertEquals("状态：舒适", humiture.tvTpStatus.getText().toString());
        assertEquals(2, humiture.lineChart.getData().getDataSets().get(0).getValues().size());
        // The week list has seven rows; row 3 is the day three days back, which shows that day's
        // 30℃.
        TextView threeDaysAgo = humiture.recyclerView.getChildAt(3).findViewById(R.id.tv_temp);
        assertEquals("30℃", threeDaysAgo.getText().toString());

        Bitmap screen = TestEnv.draw(humiture);
        int[] at = new int[2];
        humiture.lineChart.getLocationInWindow(at);
        int drawn = 0;
        for (int x = at[0]; x < at[0] + humiture.lineChart.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + humiture.lineChart.getHeight(); y++) {
                // Counts every non-white pixel inside the chart's on-screen bounds.
                drawn += screen.getPixel(x, y) == Color.WHITE ? 0 : 1;
            }
        }
        // More coloured pixels than the chart is wide means more than a single one-pixel line was
        // drawn.
        assertTrue("today's curve is drawn", drawn > humiture.lineChart.getWidth());
    }

    @Test
    public void comfortBandsTurnAtTheirEdges() throws Exception {
        // Each pair is temperature then humidity, placed just either side of a band edge: 9.4 is
        // still cold while 9.5 is comfortable, 28.4 comfortable while 28.5 hot, and likewise
        // 29.4/29.5 and 80.4/80.5 for humidity.
        float[][] cases = {{9.4f, 29.4f}, {9.5f, 29.5f}, {28.4f, 80.4f}, {28.5f, 80.5f}};
        String[][] expected = {{"状态：寒冷", "状态：干燥"}, {"状态：舒适", "状态：舒适"}, {"状态：舒适", "状态：舒适"}, {"状态：炎热", "状态：潮湿"}};
        for (int i = 0; i < cases.length; i++) {
            // Each case adds a newer reading and opens a fresh screen, which must show that newest
            // reading.
            TestEnv.backend.addReading(GATEWAY, "2", System.currentTimeMillis(), cases[i][0], cases[i][1]);
            HumitureInfoActivity humiture = openWith(HumitureInfoActivity.class, 2);
            // An empty status means the reading has not been shown yet.
            TestEnv.waitFor(() -> humiture.tvTpStatus.length() > 0);
            assertEquals(expected[i][0], humiture.tvTpStatus.getText().toString());
            assertEquals(expected[i][1], humiture.tvHuStatus.getText().toString());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void productSheetsDownloadWithProgressAndProblemsShow() throws Exception {
        ProductListActivity products = TestEnv.open(ProductListActivity.class, null);
        TestEnv.click(products.recyclerView.getChildAt(0));
        ProductDesActivity sheet = TestEnv.next(products, ProductDesActivity.class);
        // Waiting until the sheet draws, its image reports loaded and the progress dialog is
        // hidden; the progress bar must have reached 100 by then.
        TestEnv.waitFor(() -> TestEnv.draw(sheet) != null && sheet.ssIv.isImageLoaded() && !sheet.progressDialog.isShowing());
        assertEquals(100, sheet.progressDialog.getProgress());

        TestEnv.click(products.findViewById(R.id.tv_problem));
        ProblemActivity problems = TestEnv.next(products, ProblemActivity.class);
        // The problem screen's root layout is the content view's first child; its second child
        // holds the problem text.
        ViewGroup root = (ViewGroup) ((ViewGroup) problems.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.problem_text), ((TextView) root.getChildAt(1)).getText().toString());
    }
}
