/*
 * Runs one MQTT 3.1.1 connection inside an Android bound service and turns its events into handler
 * messages and state changes. A caller gets the service through QatjaBinder or getInstance and
 * sets host, credentials, handler and state listener. It then calls connect; subscribe and publish
 * use the connection that connect creates. A tracer watches raw frames: each outgoing SUBSCRIBE is
 * recorded by packet id in mMqttIdentifierHelper, and each incoming SUBACK is forwarded before its
 * record is dropped on the handler's thread.
 */
package com.calrezo.mqttsdk;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.orhanobut.logger.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.fusesource.hawtbuf.Buffer;
import org.fusesource.hawtbuf.UTF8Buffer;
import org.fusesource.mqtt.client.Callback;
import org.fusesource.mqtt.client.CallbackConnection;
import org.fusesource.mqtt.client.Listener;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;
import org.fusesource.mqtt.client.Tracer;
import org.fusesource.mqtt.codec.MQTTFrame;
import org.fusesource.mqtt.codec.SUBACK;
import org.fusesource.mqtt.codec.SUBSCRIBE;

import se.wetcat.qatja.messages.MQTTPublish;
import se.wetcat.qatja.messages.MQTTSuback;
import se.wetcat.qatja.messages.MQTTSubscribe;

/**
 * The SDK's bound service, holding one MQTT connection. It reports to the handler: 3 with each
 * message received, 9 with each SUBACK; and each new state, once, to the state listener.
 */
public class HmService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever no service is
     * alive.
     */
    private static HmService instance;

    private String host;
    private int port = 8100;
    private String identifier;
    private String userName;
    private String paword;
    private boolean cleanSession = true;
    private Handler handler;
    private StateListener stateListener;
    /**
     * Starts at STATE_NONE and changes only through setState, so it holds the latest transition
     * reported by connect or the connection listener.
     */
    private volatile int state = HmMQTTConnectionConstants.STATE_NONE;
    private CallbackConnection connection;

    /** Each SUBSCRIBE sent, under its packet id, until its SUBACK has been handled. */
    final MqttIdentifierHelper mMqttIdentifierHelper = new MqttIdentifierHelper();

    public interface StateListener {
        void onStateChanged(int state);
    }

    public class QatjaBinder extends Binder {
        public HmService getService() {
            return HmService.this;
        }
    }

    static class MqttIdentifierHelper {
        /**
         * A concurrent map, because the tracer writes to it from the connection's callbacks while
         * the removal runs on the handler's thread.
         */
        private final Map<Integer, Object> sentPackages = new ConcurrentHashMap<>();

        Map<Integer, Object> getSentPackages() {
            return sentPackages;
        }
    }

    public static HmService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new QatjaBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connection != null) {
            // With a null callback, the outcome of the disconnect is not observed.
            connection.disconnect(null);
        }
        instance = null;
    }

    public int getState() {
        return state;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPaword(String paword) {
        this.paword = paword;
    }

    public void setCleanSession(boolean cleanSession) {
        this.cleanSession = cleanSession;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Calls the listener synchronously on the calling thread, and does so every time, even when
     * newState equals the current state.
     */
    private void setState(int newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChanged(newState);
        }
    }

    /** Connects to tcp://host:port; a failure or a lost connection ends in STATE_CONNECTION_FAILED. */
    public void connect() {
        MQTT mqtt = new MQTT();
        try {
            // If setHost throws, connect reports STATE_CONNECTION_FAILED and returns before the
            // connection field is replaced.
            mqtt.setHost(host, port);
        } catch (Exception e) {
            setState(HmMQTTConnectionConstants.STATE_CONNECTION_FAILED);
            return;
        }
        if (identifier != null) {
            mqtt.setClientId(identifier);
        }
        if (userName != null) {
            mqtt.setUserName(userName);
        }
        if (paword != null) {
            mqtt.setPassword(paword);
        }
        mqtt.setVersion("3.1.1");
        mqtt.setCleanSession(cleanSession);
        // One connect attempt and no automatic reconnects: every failure surfaces as
        // STATE_CONNECTION_FAILED, and reconnecting is left to whoever listens.
        mqtt.setConnectAttemptsMax(1);
        mqtt.setReconnectAttemptsMax(0);
        mqtt.setTracer(new Tracer() {
            @Override
            public void onSend(MQTTFrame frame) {
                if (frame.messageType() == SUBSCRIBE.TYPE) {
                    try {
                        SUBSCRIBE subscribe = new SUBSCRIBE().decode(frame);
                        String[] topics = new String[subscribe.topics().length];
                        for (int i = 0; i < topics.length; i++) {
                            topics[i] = subscribe.topics()[i].name().toString();
                        }
                        // The mask reads the id as unsigned, so a short of -1 becomes 65535, the
                        // same key the SUBACK branch computes.
                        int id = subscribe.messageId() & 0xffff;
                        mMqttIdentifierHelper.getSentPackages().put(id, new MQTTSubscribe(id, topics));
                    } catch (Exception e) {
                        Logger.e(e, "SUBSCRIBE");
                    }
                }
            }

            @Override
            public void onReceive(MQTTFrame frame) {
                // While no handler is set, SUBACKs are ignored entirely, and their SUBSCRIBE
                // records stay in the map.
                if (frame.messageType() == SUBACK.TYPE && handler != null) {
                    try {
                        SUBACK suback = new SUBACK().decode(frame);
                        int id = suback.messageId() & 0xffff;
                        handler.obtainMessage(9, new MQTTSuback(id, suback.grantedQos())).sendToTarget();
                        // The removal is posted after message 9 on the same queue, so code
                        // handling message 9 can still find the matching SUBSCRIBE in
                        // sentPackages.
                        handler.post(() -> mMqttIdentifierHelper.getSentPackages().remove(id));
                    } catch (Exception e) {
                        Logger.e(e, "SUBACK");
                    }
                }
            }
        });
        connection = mqtt.callbackConnection();
        connection.listener(new Listener() {
            @Override
            public void onConnected() {
                setState(HmMQTTConnectionConstants.STATE_CONNECTED);
            }

            @Override
            public void onDisconnected() {
                // A drop after connecting is also reported as STATE_CONNECTION_FAILED; nothing in
                // this class sets STATE_DISCONNECTED.
                setState(HmMQTTConnectionConstants.STATE_CONNECTION_FAILED);
            }

            @Override
            public void onPublish(UTF8Buffer topic, Buffer body, Runnable ack) {
                if (handler != null) {
                    handler.obtainMessage(3, new MQTTPublish(topic.toString(), body.toByteArray())).sendToTarget();
                }
                // The ack runs even with no handler set, so the broker's QoS 1 or 2 delivery
                // completes whether or not the message was forwarded.
                ack.run();
            }

            @Override
            public void onFailure(Throwable value) {
                setState(HmMQTTConnectionConstants.STATE_CONNECTION_FAILED);
            }
        });
        // Set before the connect request is issued, so the listener sees STATE_CONNECTING ahead of
        // any result.
        setState(HmMQTTConnectionConstants.STATE_CONNECTING);
        connection.connect(new Callback<Void>() {
            // Success is left to the listener's onConnected, which sets STATE_CONNECTED.
            @Override
            public void onSuccess(Void value) {
            }

            @Override
            public void onFailure(Throwable value) {
                setState(HmMQTTConnectionConstants.STATE_CONNECTION_FAILED);
            }
        });
    }

    public void subscribe(String[] topics) {
        Topic[] filters = new Topic[topics.length];
        for (int i = 0; i < topics.length; i++) {
            filters[i] = new Topic(topics[i], QoS.AT_LEAST_ONCE);
        }
        // The connection is null until connect has passed setHost; the outcome arrives only as
        // handler message 9.
        connection.subscribe(filters, null);
    }

    /** qos 0 to 2, as MQTT's QoS levels. */
    public void publish(String topic, byte[] payload, byte qos) {
        // qos indexes QoS.values(), which runs AT_MOST_ONCE, AT_LEAST_ONCE, EXACTLY_ONCE, so 1
        // gives AT_LEAST_ONCE and 3 throws; the message is never retained.
        connection.publish(topic, payload, QoS.values()[qos], false, null);
    }
}
