package com.zenrilin.sh.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrilin.sh.App;
import com.zenrilin.sh.model.EventMessage;
import com.zenrilin.sh.model.MqttMessage;
import com.zenrilin.sh.utils.ToastUtil;
import com.zenrilin.sh.widgets.AlarmDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the alarm dialog for a type 5 message, one at a time, and forwards a found sub-device (3)
 * or a finished deletion (4) as an EventMessage of that type with the message under "MMG".
 */
public class MqttMessageReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Throws if the Intent has no extras; this line is outside the try block.
        String msg = intent.getExtras().getString("MSG");

        Gson gson = new Gson();

        try {
            MqttMessage mqttMessage = gson.fromJson(msg, new TypeToken<MqttMessage>() {
            }.getType());
            App app = App.getInstance();
            if (mqttMessage.getType() == 5) {
                // A dialog whose activity has closed is gone from the screen: it is dismissed,
                // which stops its sound, so the next alarm shows anew.
                if (app.alarmDialog != null && app.alarmDialog.isShowing()
                        && (app.alarmDialog.getOwnerActivity().isFinishing() || app.alarmDialog.getOwnerActivity().isDestroyed())) {
                    app.alarmDialog.dismiss();
                }
                // The check keeps a second alarm from showing another dialog while one is open; a
                // dismissed dialog has released its player, so the next alarm gets a new one on
                // the activity current then.
                if (app.alarmDialog == null || !app.alarmDialog.isShowing()) {
                    app.alarmDialog = new AlarmDialog(app.getCurrentActivity())
                            .setAlarmTitle(mqttMessage.getDevtype())
                            .setOnConfirmClickListener(v -> EventBus.getDefault().post(new EventMessage(6, null)));
                    app.alarmDialog.show();
                }
            } else if (mqttMessage.getType() == 3 || mqttMessage.getType() == 4) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MMG", mqttMessage);
                EventBus.getDefault().post(new EventMessage(mqttMessage.getType(), bundle));
            }
        } catch (Exception e) {
            // Any parse or dialog failure is shown to the user as a toast rather than thrown.
            ToastUtil.show(e.getMessage());
        }
    }
}
