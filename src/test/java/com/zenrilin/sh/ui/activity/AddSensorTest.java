package com.zenrilin.sh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrilin.sh.R;
import com.zenrilin.sh.TestEnv;
import com.zenrilin.sh.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddSensorTest {
    private static final String GATEWAY = "AB:CD:EF:00:00:01";

    @Before
    public void home() throws Exception {
        TestEnv.servers();
        // No sensors are passed, so only the gateway is registered; the sensor added in the first
        // test is therefore entry 1 in the backend's device list.
        TestEnv.home(GATEWAY);
        UserUtils.saveGateWay(RuntimeEnvironment.getApplication(), GATEWAY);
        // Waiting for the subscription ensures the service will receive the gateway's search and
        // pairing messages.
        TestEnv.startMqttService(GATEWAY);
    }

    @After
    public void close() {
        TestEnv.closeAll();
    }

    private DeviceSearchActivity search(int deviceType) throws Exception {
        Bundle params = new Bundle();
        params.putInt("deviceType", deviceType);
        DeviceSearchActivity search = TestEnv.open(DeviceSearchActivity.class, new Intent().putExtra("params", params));
        TestEnv.click(search.btnSearch);
        // Both conditions are needed: the backend must have accepted the search, and the screen
        // must show the countdown.
        TestEnv.waitFor(() -> TestEnv.backend.isSearching(GATEWAY) && search.tvTimeCounter.isShown());
        return search;
    }

    @Test
    public void aFoundSensorIsRegisteredAndShownOnTheHomeScreen() throws Exception {
        MainActivity main = TestEnv.open(MainActivity.class, null);
        // Lets the home screen finish its first load before the search screen opens.
        TestEnv.advance(0);
        ViewGroup grid = main.findViewById(R.id.recyclerView);
        DeviceSearchActivity search = search(21);
        // Pairing reports type 21, which matches the type being searched, so the search ends and
        // the completion screen follows.
        TestEnv.backend.pressPairing(GATEWAY, 21, "5F:00:00:00:00:03", 3);
        TestEnv.waitFor(() -> !TestEnv.backend.isSearching(GATEWAY));

        LinkCompleteActivity complete = TestEnv.next(search, LinkCompleteActivity.class);
        // The default name is the sensor's type name followed by the first two characters of its
        // MAC, "5F".
        assertEquals("温湿度探测器5F", complete.xetDevname.getText().toString());
        // Cell 2 of row 0 picks the position that the backend is later expected to hold as "卫生间".
        TestEnv.click(((ViewGroup) complete.recyclerView.getChildAt(0)).getChildAt(2));
        TestEnv.click(complete.findViewById(R.id.btn_complete));
        // The home grid must refresh itself after registration, to one row holding two items.
        TestEnv.waitFor(() -> complete.isFinishing() && grid.getChildCount() == 1
                && ((ViewGroup) grid.getChildAt(0)).getChildCount() == 2);
        TextView name = ((ViewGroup) grid.getChildAt(0)).getChildAt(1).findViewById(R.id.tv_name);
        assertEquals("温湿度探测器5F", name.getText().toString());
        assertEquals("卫生间", TestEnv.backend.devices("13800138000").get(1).get("point"));
    }

    @Test
    public void aSensorOfAnotherTypeKeepsTheSearchRunningUntilTheTimeIsUp() throws Exception {
        DeviceSearchActivity search = search(22);
        TestEnv.advance(1000);
        // One second after the start the counter reads 299, so the search runs for 300 seconds.
        assertEquals("正在搜索设备，剩余299秒", search.tvTimeCounter.getText().toString());
        // Type 20 does not match the searched type 22, so the app only shows a no-match toast and
        // keeps searching.
        TestEnv.backend.pressPairing(GATEWAY, 20, "5F:00:00:00:00:04", 4);
        TestEnv.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.device_no_match).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestEnv.backend.isSearching(GATEWAY));
        assertEquals(null, org.robolectric.Shadows.shadowOf(search).getNextStartedActivity());

        // Moving the clock 300 seconds on lets the countdown run out, which stops the search and
        // resets the button.
        TestEnv.advance(300 * 1000);
        TestEnv.waitFor(() -> !TestEnv.backend.isSearching(GATEWAY) && !search.tvTimeCounter.isShown());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.start_search), search.btnSearch.getText().toString());
    }

    @Test
    public void leavingBeforeTheGatewayAcceptsStillStopsTheSearch() throws Exception {
        Bundle params = new Bundle();
        params.putInt("deviceType", 21);
        // Built directly rather than through TestEnv.open, so closeAll does not track it and the
        // test destroys it itself.
        ActivityController<DeviceSearchActivity> screen = Robolectric.buildActivity(DeviceSearchActivity.class, new Intent().putExtra("params", params)).setup();
        TestEnv.click(screen.get().btnSearch);
        screen.destroy();
        // the gateway accepts while the screen is gone: its answer waits on the main looper
        for (int i = 0; i < 500 && !TestEnv.backend.isSearching(GATEWAY); i++) {
            Thread.sleep(10);
        }
        assertTrue(TestEnv.backend.isSearching(GATEWAY));
        // waitFor now runs the main looper, which delivers the queued answer; the search must
        // still be stopped even though the screen is gone.
        TestEnv.waitFor(() -> !TestEnv.backend.isSearching(GATEWAY));
    }
}
