package com.zenrilin.sh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrilin.sh.R;
import com.zenrilin.sh.TestEnv;
import com.zenrilin.sh.utils.UserUtils;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class AddGatewayTest {

    @After
    public void close() {
        TestEnv.closeAll();
        System.clearProperty("ltlink.module.mac");
    }

    private static void tap(android.support.v7.widget.RecyclerView list, int position, int span) {
        // Each RecyclerView child is a row of span cells, so position / span picks the row and
        // position % span picks the column; for example, position 3 with span 2 is row 1, column
        // 1.
        TestEnv.click(((ViewGroup) list.getChildAt(position / span)).getChildAt(position % span));
    }

    private static void connectWifi() {
        Application app = RuntimeEnvironment.getApplication();
        // Fakes a connected Wi-Fi network with a known SSID and BSSID. The connectivity broadcast
        // then lets receivers registered by the screens notice the change.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("11:22:33:44:55:66");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void addsAGatewayFromThePickerToTheBackend() throws Exception {
        TestEnv.servers();
        // Logging in through the backend and saving the session makes the later device
        // registration belong to this phone user.
        UserUtils.saveSession(RuntimeEnvironment.getApplication(), TestEnv.backend.login("13900139000"));
        // This MAC is later expected as the stored device's topic, and its first three characters
        // form the default name "网关C8:".
        System.setProperty("ltlink.module.mac", "C8:93:46:00:00:02");

        AddDeviceActivity picker = TestEnv.open(AddDeviceActivity.class, null);
        tap(picker.recyclerView, 0, 2);
        DeviceSetTipActivity tip = TestEnv.next(picker, DeviceSetTipActivity.class);
        assertEquals(getString(R.string.gate_set_wifi_des), tip.tvTipDes.getText().toString());
        // The next button stays disabled until the checkbox is ticked.
        assertFalse(tip.nextStep.isEnabled());
        tip.cb.setChecked(true);
        TestEnv.click(tip.nextStep);

        WifiSetActivity wifiSet = TestEnv.next(tip, WifiSetActivity.class);
        connectWifi();
        // Runs the connectivity broadcast on the main looper, so the screen shows the SSID.
        TestEnv.advance(0);
        assertEquals("Home", wifiSet.tvWifiName.getText().toString());
        wifiSet.xetPsd.setText("secret");
        TestEnv.click(wifiSet.btnSet);
        // Configuration finishes off the main thread, so the test waits until the next screen has
        // been started.
        TestEnv.waitFor(() -> shadowOf(wifiSet).peekNextStartedActivity() != null);

        LinkCompleteActivity complete = TestEnv.next(wifiSet, LinkCompleteActivity.class);
        assertEquals("网关C8:", complete.xetDevname.getText().toString());
        // Position 1 in the four-column grid is row 0, column 1; the backend is later expected to
        // hold "卧室" as the point.
        tap(complete.recyclerView, 1, 4);
        TestEnv.click(complete.findViewById(R.id.btn_complete));
        TestEnv.waitFor(() -> complete.isFinishing());
        // Completing the flow also finishes the earlier screens, not just the last one.
        assertTrue(picker.isFinishing() && tip.isFinishing() && wifiSet.isFinishing());
        List<Map<String, Object>> devices = TestEnv.backend.devices("13900139000");
        assertEquals("C8:93:46:00:00:02", devices.get(0).get("topic"));
        assertEquals("卧室", devices.get(0).get("point"));
    }

    @Test
    public void thePickerRefusesASecondGatewayAndASensorWithoutGateway() {
        Application app = RuntimeEnvironment.getApplication();
        // With a gateway already saved, tapping the gateway tile must show the
        // already-have-gateway dialog.
        UserUtils.saveGateWay(app, "AB:CD:EF:00:00:01");
        AddDeviceActivity picker = TestEnv.open(AddDeviceActivity.class, null);
        tap(picker.recyclerView, 0, 2);
        assertEquals(getString(R.string.had_gateway), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());

        UserUtils.clearGateWay(app);
        // Position 3 in two columns is row 1, column 1; with the gateway cleared, this tile must
        // be refused for lack of a gateway.
        tap(picker.recyclerView, 3, 2);
        assertEquals(getString(R.string.has_no_gateway), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // Neither refusal may start a screen.
        assertEquals(null, shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void aPositionIsNotAddedTwice() {
        // An empty params bundle is enough to open the completion screen on its own.
        Intent intent = new Intent();
        android.os.Bundle params = new android.os.Bundle();
        intent.putExtra("params", params);
        LinkCompleteActivity complete = TestEnv.open(LinkCompleteActivity.class, intent);
        // Position 3 in four columns is row 0, column 3; tapping it opens the add-position dialog.
        tap(complete.recyclerView, 3, 4);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("添加位置", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        ((TextView) dialog.findViewById(R.id.xet_input)).setText("客厅");
        TestEnv.click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("该位置已存在", ShadowToast.getTextOfLatestToast());
        // After the duplicate "客厅" is refused, the adapter still holds 4 items.
        assertEquals(4, complete.sceneAdapter.getData().size());
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
