/*
 * Foreground IntentService that drives an MqttReciverThread and turns type 5 messages into alarm
 * notifications. onCreate builds the thread with a Handler that parses each message's obj as JSON
 * into an MqttMessage, creates the monitor notification channel on Android O and later, and enters
 * the foreground with a fixed monitoring notification. onHandleIntent calls the thread's run()
 * directly on the service's worker thread rather than starting a new thread, so further start
 * intents queue until it returns. onDestroy sets the thread's exit flag, closes its connection and
 * leaves the foreground.
 */
package com.zenrilin.sh.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zenrilin.sh.R;
import com.zenrilin.sh.model.MqttMessage;
import com.zenrilin.sh.receivers.NotificationClickReceiver;
import com.zenrilin.sh.utils.MqttReciverThread;
import com.zenrilin.sh.utils.SHConstant;

public class SHService extends IntentService {

    public static final String MQTT_MSG = "mqtt_msg";

    private MqttReciverThread mqttReciverThread;

    private Gson gson;

    private NotificationManager notificationManager;
    private String monitorChannelId = "monitor_id";

    private String mqttChannelId = "mqtt_id";

    public SHService() {
        super("SHService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A Handler built without a Looper binds to the looper of the thread running onCreate, so
        // handleMessage runs there, not on the receiving thread.
        mqttReciverThread = new MqttReciverThread(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                try {
                    // The Gson instance is created on the first message and reused for later ones.
                    if (gson == null) {
                        gson = new Gson();
                    }

                    // msg.obj is turned into a String and parsed; a null obj or malformed JSON
                    // throws into the catch below, and that message is dropped with no
                    // notification.
                    MqttMessage mqttMessage = gson.fromJson(msg.obj.toString(),
                            new TypeToken<MqttMessage>() {
                            }.getType());

                    // Only type 5 leads to a notification; every other type is parsed and then
                    // ignored here.
                    if (mqttMessage.getType() == 5) {
                        createMessageNotification(mqttMessage);
                    }
                } catch (Exception e) {

                }
            }
        });
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26; the channel is created before startForeground so the
        // foreground notification, which names this channel, has one to post to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(monitorChannelId, "monitor",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // The foreground notification uses id 1998 while alarms use 1999, so an alarm never
        // replaces the monitoring notification.
        startForeground(1998, getNotification());
    }

    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle("正在监控")
                .setContentText("智慧家居为您获取实时状态");

        // setChannelId is only available from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(monitorChannelId);
        }

        return builder.build();
    }


    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.i("服务关闭了");

        // mqttReciverThread is assigned in onCreate, which runs before onDestroy, so it is set by
        // the time these calls are made.
        mqttReciverThread.exit = true;
        mqttReciverThread.closedConnection();
        stopForeground(true);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // IntentService's own onBind returns null, so clients cannot bind to this service.
        return super.onBind(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        mqttReciverThread.run();
    }

    private void createMessageNotification(MqttMessage mqttMessage) {
        // 推送自定义通知,如果服务关闭,则通知不会推送
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);

        mBuilder.setContentTitle("报警通知")
                .setContentText(getNameFormDevType(mqttMessage.getDevtype()) + "发出警报")
                .setContentIntent(getDefalutIntent(Notification.FLAG_INSISTENT))
                .setTicker("出事啦！！跑步前进")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.mipmap.logo_round);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(monitorChannelId);
        }
        // The fixed id 1999 means each new alarm replaces the previous alarm notification rather
        // than adding another one.
        mNotificationManager.notify(1999, mBuilder.build());
    }

    /**
     * Builds a broadcast PendingIntent to NotificationClickReceiver with action
     * notification_clicked and request code 0, so every call targets the same intent; the flags
     * argument is passed through unchanged.
     */
    public PendingIntent getDefalutIntent(int flags) {
        Intent intent = new Intent(this, NotificationClickReceiver.class);
        intent.setAction("notification_clicked");
        return PendingIntent.getBroadcast(this, 0, intent, flags);
    }

    /**
     * Maps a device type to its display name for the alarm text; a type matching none of the four
     * cases keeps the generic name set before the switch.
     */
    private String getNameFormDevType(int devType) {
        String deviceName = "设备";
        switch (devType) {
            case SHConstant.DEV_SMOKE:
                deviceName = "烟雾报警器";
                break;
            case SHConstant.DEV_HUMITURE:
                deviceName = "温湿度探测器";
                break;

            case SHConstant.DEV_GAS:
                deviceName = "可燃气体报警器";
                break;
            case SHConstant.DEV_URGENTBTN:
                deviceName = "紧急开关";
                break;
            default:
                break;
        }

        return deviceName;
    }
}
