/*
 * Covers alarms and other messages arriving over MQTT. An alarm published by the fake backend
 * makes App show an alarm dialog that plays a sound and posts notification 1999, whose content
 * intent reopens MainActivity with cancelAlarm set. The dialog's cancel button disarms through the
 * backend, each later alarm replaces App's dialog, and one arriving after its screen is gone shows
 * on the screen then open. A malformed payload only toasts, and a later device-found message still
 * reaches EventBus subscribers without any alarm dialog.
 */
package com.zenrilin.sh.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.zenrilin.sh.App;
import com.zenrilin.sh.TestEnv;
import com.zenrilin.sh.model.EventMessage;
import com.zenrilin.sh.model.MqttMessage;
import com.zenrilin.sh.ui.activity.MainActivity;
import com.zenrilin.sh.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private static final String GATEWAY = "AB:CD:EF:00:00:01";
    private final List<EventMessage> events = new ArrayList<>();

    @Before
    public void home() throws Exception {
        // Without an info provider the shadow media player rejects the alarm sound's source; this
        // one reports a ten-minute clip that prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        TestEnv.servers();
        TestEnv.home(GATEWAY, 20, 1);
        UserUtils.saveGateWay(RuntimeEnvironment.getApplication(), GATEWAY);
        // The service is started after the gateway is saved, so the fake backend's messages for
        // GATEWAY reach the app.
        TestEnv.startMqttService(GATEWAY);
    }

    @After
    public void close() {
        // Only one test registers; unregistering a subscriber that never registered only logs a
        // warning in EventBus.
        EventBus.getDefault().unregister(this);
        TestEnv.closeAll();
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message);
    }

    @Test
    public void anAlarmShowsTheDialogAndItsButtonDisarmsThroughTheBackend() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        App app = App.getInstance();
        TestEnv.backend.triggerAlarm(GATEWAY, 20, 1);
        // The dialog is created when the alarm message arrives, so the test polls App's field for
        // it.
        TestEnv.waitFor(() -> app.alarmDialog != null);
        AlarmDialog first = app.alarmDialog;
        assertTrue(first.isShowing());
        assertEquals("烟雾报警器", first.tvTitle.getText().toString());
        assertTrue(first.mMediaPlayer.isPlaying());

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(notifications).getNotification(1999);
        assertEquals("烟雾报警器发出警报", shadowOf(notification).getContentText().toString());
        // Sending the content intent and running the looper lets the started activity be recorded
        // on the application.
        notification.contentIntent.send();
        TestEnv.advance(0);
        Intent opened = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("cancelAlarm", false));

        TestEnv.click(first.btnCancel);
        TestEnv.waitFor(() -> !first.isShowing());
        assertEquals("撤防成功", ShadowToast.getTextOfLatestToast());

        // A different device type gives a different title, and the dialog is a new instance.
        TestEnv.backend.triggerAlarm(GATEWAY, 49, 1);
        TestEnv.waitFor(() -> app.alarmDialog != first && app.alarmDialog.isShowing());
        AlarmDialog second = app.alarmDialog;
        assertEquals("紧急开关", second.tvTitle.getText().toString());

        // its screen is closed while it shows: the next alarm shows on the screen open then
        screen.get().finish();
        screen.destroy();
        MainActivity now = TestEnv.open(MainActivity.class, null);
        TestEnv.backend.triggerAlarm(GATEWAY, 20, 1);
        TestEnv.waitFor(() -> app.alarmDialog != second && app.alarmDialog.isShowing());
        // The new dialog belongs to the newly opened screen, and the older one is no longer
        // showing.
        assertEquals(now, app.alarmDialog.getOwnerActivity());
        assertFalse(second.isShowing());
        // Dismissed so no dialog is left showing when the test ends.
        app.alarmDialog.dismiss();
    }

    @Test
    public void aFoundSensorReachesTheListenersAfterAMalformedPayload() throws Exception {
        EventBus.getDefault().register(this);
        // A payload that is not JSON produces a toast instead of an event.
        TestEnv.backend.publish(GATEWAY, "not json");
        TestEnv.waitFor(() -> ShadowToast.shownToastCount() > 0);
        // A device-found message whose list entry carries the device type, MAC and sub-index.
        TestEnv.backend.publish(GATEWAY, "{\"type\":3,\"devtype\":21,\"list\":[{\"devType\":21,\"devMac\":\"00:11\",\"subIndex\":2}]}");
        TestEnv.waitFor(() -> !events.isEmpty());
        EventMessage found = events.get(0);
        assertEquals(3, found.getType());
        // The parsed message travels in the event's bundle under "MMG".
        MqttMessage message = (MqttMessage) found.getBundle().getSerializable("MMG");
        assertEquals("00:11", message.getList().get(0).getDevMac());
        assertEquals(2, message.getList().get(0).getSubIndex());
        // A device-found message must not raise an alarm dialog.
        assertFalse(App.getInstance().alarmDialog != null);
    }
}
