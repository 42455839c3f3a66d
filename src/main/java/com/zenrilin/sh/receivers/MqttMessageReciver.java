package com.zenrilin.sh.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrilin.sh.App;
import com.zenrilin.sh.model.MqttMessage;
import com.zenrilin.sh.utils.ToastUtil;
import com.zenrilin.sh.widgets.AlarmDialog;

/**
 * One receiver instance keeps one dialog, so repeated alarms reuse it rather than stacking new
 * dialogs.
 */
public class MqttMessageReciver extends BroadcastReceiver {
    AlarmDialog alarmDialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Throws if the Intent has no extras; this line is outside the try block.
        String msg = intent.getExtras().getString("MSG");

        Gson gson = new Gson();

        try {
            MqttMessage mqttMessage = gson.fromJson(msg, new TypeToken<MqttMessage>() {
            }.getType());
            // Only type 5 messages raise the alarm dialog; every other type is parsed and then
            // ignored.
            if (mqttMessage.getType() == 5) {
                if (alarmDialog == null) {
                    // The dialog is built on whichever activity is current the first time and kept
                    // after that.
                    alarmDialog = new AlarmDialog(App.getInstance().getCurrentActivity());
                }
                // The check keeps a second alarm from calling show() again while the dialog is
                // already open.
                if (!alarmDialog.isShowing()) {
                    alarmDialog.show();
                }
            }
        } catch (Exception e) {
            // Any parse or dialog failure is shown to the user as a toast rather than thrown.
            ToastUtil.show(e.getMessage());
        }
    }
}
