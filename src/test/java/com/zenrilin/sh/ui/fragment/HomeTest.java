/*
 * Tests MainActivity's home fragment: the device list from the fake backend, saving or clearing
 * the gateway, starting SHService, weather for the phone's area, the double back press and logout
 * from the drawer. openHome builds MainActivity, keeps its controller and returns the fragment
 * once the list has rows or no gateway is saved, so the list-less case also settles. The list lays
 * tiles out two per row; tile and text address them by flat position, and assertOpens clicks one
 * and checks which screen starts and which devtype travels with it.
 */
package com.zenrilin.sh.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.zenrilin.sh.App;
import com.zenrilin.sh.R;
import com.zenrilin.sh.TestEnv;
import com.zenrilin.sh.model.Device;
import com.zenrilin.sh.model.EventMessage;
import com.zenrilin.sh.services.SHService;
import com.zenrilin.sh.ui.activity.DeviceInfoActivity;
import com.zenrilin.sh.ui.activity.DeviceMonitorListActivity;
import com.zenrilin.sh.ui.activity.HumitureInfoActivity;
import com.zenrilin.sh.ui.activity.LoginActivity;
import com.zenrilin.sh.ui.activity.MainActivity;
import com.zenrilin.sh.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Replaced on each openHome call, so a test opening home twice destroys the first controller
     * before reopening.
     */
    private ActivityController<MainActivity> controller;

    private HomeFragment openHome() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = (HomeFragment) controller.get().getFragmentManager().findFragmentById(R.id.content);
        TestEnv.waitFor(() -> home.recyclerView.getChildCount() > 0 || UserUtils.getGateWay(home.getActivity()) == null);
        return home;
    }

    private static View tile(HomeFragment home, int position) {
        // position / 2 picks the row and position % 2 the tile in it: position 2 is row 1, tile 0.
        return ((android.view.ViewGroup) home.recyclerView.getChildAt(position / 2)).getChildAt(position % 2);
    }

    private static String text(HomeFragment home, int position, int id) {
        return ((TextView) tile(home, position).findViewById(id)).getText().toString();
    }

    private void assertOpens(HomeFragment home, int position, Class<?> screen, int devtype) {
        TestEnv.click(tile(home, position));
        Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The device is read back from the "params" bundle under "data", the same shape
        // DeviceScreensTest passes to screens.
        assertEquals(devtype, ((Device) next.getBundleExtra("params").getSerializable("data")).getDevtype());
    }

    @Test
    public void listsTheDevicesSavesTheGatewayAndOpensEachDevicesScreen() throws Exception {
        TestEnv.servers();
        // A gateway plus two sensors; the humiture one is listed first, at flat position 1.
        TestEnv.home("AB:CD:EF:00:00:01", 21, 1, 20, 2);
        long readAt = System.currentTimeMillis() - 3600000L;
        // A reading for sensor index "1" taken an hour ago; its 23.6 and 55.2 are expected on the
        // tile as 24℃ and 55%RH.
        TestEnv.backend.addReading("AB:CD:EF:00:00:01", "1", readAt, 23.6f, 55.2f);
        HomeFragment home = openHome();
        TestEnv.waitFor(() -> home.recyclerView.getChildCount() == 2);
        TestEnv.waitFor(() -> text(home, 1, R.id.tv_more).equals("24℃ | 55%RH") && text(home, 0, R.id.tv_status_des).equals("在线"));
        // The reading time is shown to the minute in the default locale's clock.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(readAt)), text(home, 1, R.id.tv_des_info));
        assertEquals("AB:CD:EF:00:00:01", UserUtils.getGateWay(home.getActivity()));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(SHService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        TextView name = home.recyclerView.getChildAt(0).findViewById(R.id.tv_name);
        // Only the first three characters of the MAC follow the gateway prefix in the tile's name.
        assertEquals("网关AB:", name.getText().toString());

        // The gateway opens the device info screen with devtype 0, the humiture tile the humiture
        // screen with 21, and the alarm sensor its history with 20.
        assertOpens(home, 0, DeviceInfoActivity.class, 0);
        assertOpens(home, 1, HumitureInfoActivity.class, 21);
        assertOpens(home, 2, DeviceMonitorListActivity.class, 20);
        controller.destroy();

        // Takes the gateway and the sensor at index "2" offline while sensor "1" stays online.
        TestEnv.backend.setOnline("AB:CD:EF:00:00:01", "0", false);
        TestEnv.backend.setOnline("AB:CD:EF:00:00:01", "2", false);
        HomeFragment offline = openHome();
        // The wait also requires both sensor descriptions to be filled, so the statuses are read
        // only after the list is fully bound.
        TestEnv.waitFor(() -> offline.recyclerView.getChildCount() == 2 && text(offline, 0, R.id.tv_status_des).equals("离线")
                && !text(offline, 1, R.id.tv_des_info).isEmpty() && !text(offline, 2, R.id.tv_des_info).isEmpty());
        // each sensor shows its own status
        assertEquals(List.of("在线", "离线"), List.of(text(offline, 1, R.id.tv_status_des), text(offline, 2, R.id.tv_status_des)));
        controller.destroy();
    }

    /** The phone's geocoder: it knows the area of one place. */
    @Implements(Geocoder.class)
    public static class AreaGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The shadow answers only for the exact coordinates the weather test sets, returning
            // one address whose postal code is the area code the backend's weather is stored
            // under; any other point gets an empty list.
            Address address = new Address(Locale.CHINA);
            address.setPostalCode("110101");
            // Exact double comparison holds because the test passes the same literals.
            return latitude == 39.9 && longitude == 116.4 ? List.of(address) : List.of();
        }
    }

    @Test
    @Config(shadows = AreaGeocoder.class)
    public void showsTheWeatherOfThePhonesArea() throws Exception {
        // Weather is stored under the same area code the geocoder shadow returns.
        TestEnv.servers().setWeather("110101", "北京", "晴", "20℃");
        TestEnv.home("AB:CD:EF:00:00:01");
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        HomeFragment home = openHome();
        // The weather line joins city, sky and temperature with two spaces each.
        TestEnv.waitFor(() -> home.tvWeather.getText().toString().equals("北京  晴  20℃"));
        controller.destroy();
    }

    @Test
    public void aListWithoutGatewayClearsTheSavedTopic() throws Exception {
        TestEnv.servers();
        Application app = RuntimeEnvironment.getApplication();
        // A logged-in user with no home seeded, so the list has no gateway while a different one
        // is still saved.
        UserUtils.saveSession(app, TestEnv.backend.login("13800138000"));
        UserUtils.saveGateWay(app, "AB:CD:EF:00:00:09");
        HomeFragment home = openHome();
        // Opening home with such a list clears the saved gateway.
        assertNull(UserUtils.getGateWay(app));
        controller.destroy();
    }

    @Test
    public void aRecreatedHomeKeepsItsFragmentsAndTheirEvents() throws Exception {
        TestEnv.servers();
        TestEnv.home("AB:CD:EF:00:00:01");
        openHome();
        MainActivity main = controller.recreate().get();
        HomeFragment home = (HomeFragment) main.getFragmentManager().findFragmentById(R.id.content);
        // Exactly one child in the content frame: recreation must not stack a second home fragment
        // on top of the restored one.
        assertEquals(1, ((android.view.ViewGroup) main.findViewById(R.id.content)).getChildCount());
        TestEnv.backend.setWeather("110101", "北京", "晴", "20℃");
        Bundle area = new Bundle();
        area.putString("adCode", "110101");
        // An area event of type 10 carrying an adCode; the restored fragment must still receive it
        // and load that area's weather.
        EventBus.getDefault().post(new EventMessage(10, area));
        TestEnv.waitFor(() -> home.tvWeather.getText().toString().equals("北京  晴  20℃"));
        controller.destroy();
    }

    @Test
    public void aSecondBackPressWithinTwoSecondsLeavesTheApp() throws Exception {
        TestEnv.servers();
        TestEnv.home("AB:CD:EF:00:00:01");
        MainActivity main = (MainActivity) openHome().getActivity();
        // Built but never created; it only needs to be in App's activity list.
        Activity other = Robolectric.buildActivity(DeviceInfoActivity.class).get();
        App.getInstance().addActivity(other);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the press-again toast and keeps the screen open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.press_agin_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The second press finishes MainActivity and every activity App tracks, including the one
        // added above.
        assertTrue(main.isFinishing() && other.isFinishing());
        controller.destroy();
    }

    @Test
    public void logOutFromTheDrawerMenu() throws Exception {
        TestEnv.servers();
        TestEnv.home("AB:CD:EF:00:00:01");
        HomeFragment home = openHome();
        MainActivity main = (MainActivity) home.getActivity();
        // The menu icon opens the drawer's personal fragment, which shows the logged-in mobile.
        TestEnv.click(main.findViewById(R.id.iv_menu));
        PersonalFragment menu = (PersonalFragment) main.getFragmentManager().findFragmentById(R.id.id_container_menu);
        assertTrue(menu.getView().isShown());
        assertEquals("13800138000", menu.tvMobile.getText().toString());

        // Logging out clears the session and the saved gateway, starts LoginActivity, stops
        // SHService and finishes the main screen.
        TestEnv.click(menu.getView().findViewById(R.id.tv_logout));
        assertNull(UserUtils.getSession(main));
        assertNull(UserUtils.getGateWay(main));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SHService.class.getName(), shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(main.isFinishing());
        controller.destroy();
    }
}
