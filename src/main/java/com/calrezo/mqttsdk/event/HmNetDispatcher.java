/*
 * Keeps a keyed set of listeners and, for each event, posts one task to the main looper that walks
 * a snapshot of them. Registration is synchronized and keeps insertion order. Because the task
 * iterates a copy, a listener may add or remove listeners while it is being called. For type 1 the
 * Integer state picks the callback; for type 2 the topic picks the device from HmDeviceManage and
 * the decoder.
 */
package com.calrezo.mqttsdk.event;

import android.os.Handler;
import android.os.Looper;

import com.calrezo.mqttsdk.HmMQTTConnectionConstants;
import com.calrezo.mqttsdk.decoder.HmDecoder;
import com.calrezo.mqttsdk.listtner.HmNetListener;
import com.calrezo.mqttsdk.manage.HmDeviceManage;
import com.calrezo.mqttsdk.modle.HmDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.wetcat.qatja.messages.MQTTPublish;

/**
 * Hands the SDK's events to the app's listeners on the main thread: 1, a connection state; 2, a
 * message from a device, decoded by HmDecoder (…/G the device's online state, …/C its replies).
 */
public class HmNetDispatcher {
    private static final Map<String, HmNetListener> LISTENERS = new LinkedHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static synchronized void addListener(String key, HmNetListener listener) {
        // Registering again under an existing key replaces that listener and keeps its original
        // place in the order.
        LISTENERS.put(key, listener);
    }

    public static synchronized void removeListener(String key) {
        LISTENERS.remove(key);
    }

    private static synchronized List<HmNetListener> listeners() {
        return new ArrayList<>(LISTENERS.values());
    }

    public static void sendMessage(int type, Object message) {
        MAIN.post(() -> {
            for (HmNetListener listener : listeners()) {
                if (type == 1) {
                    // Other states, such as STATE_CONNECTING, reach no listener method.
                    int state = (Integer) message;
                    if (state == HmMQTTConnectionConstants.STATE_CONNECTED) {
                        listener.onLogin(0);
                    } else if (state == HmMQTTConnectionConstants.STATE_CONNECTION_FAILED
                            || state == HmMQTTConnectionConstants.STATE_DISCONNECTED) {
                        listener.onDisconnect(state);
                    }
                } else if (type == 2) {
                    MQTTPublish publish = (MQTTPublish) message;
                    // <factoryID>/<pid>/<mac>/<C or G>
                    String[] topic = publish.getTopicName().split("/");
                    // For example, topic f/p/A1B2/G gives topic[2] = A1B2 as the device lookup key
                    // and topic[3] = G as the kind.
                    HmDevice device = HmDeviceManage.getInstance().getDevice(topic[2]);
                    if (device == null) {
                        // An unknown device skips only the current listener; the lookup is
                        // repeated for each listener in the snapshot.
                        continue;
                    }
                    if ("G".equals(topic[3])) {
                        HmDecoder.deviceG(device, publish.getPayload(), listener);
                    } else if ("C".equals(topic[3])) {
                        HmDecoder.baseDecoder(device, publish.getPayload(), listener);
                    }
                }
            }
        });
    }
}
