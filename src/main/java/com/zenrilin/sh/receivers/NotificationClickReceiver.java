package com.zenrilin.sh.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrilin.sh.ui.activity.MainActivity;

/**
 * A tap on the alarm notification opens the home screen, which then disarms the alarm.
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent main = new Intent(context, MainActivity.class);
        // The key must match the extra MainActivity reads to disarm the alarm.
        main.putExtra("cancelAlarm", true);
        // A receiver's context has no activity task, so NEW_TASK is required to start one.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(main);
    }
}
