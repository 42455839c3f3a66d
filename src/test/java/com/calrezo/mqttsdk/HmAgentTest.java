package com.calrezo.mqttsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.calrezo.datacom.aes.AES128Utils;
import com.calrezo.mqttsdk.modle.HmDevice;
import com.zenrilin.sh.TestEnv;

import gateway.GatewayStandIn;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fusesource.mqtt.client.BlockingConnection;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.QoS;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class HmAgentTest {
    private static final String MAC = "AC:CF:23:00:00:01";
    private final Application app = RuntimeEnvironment.getApplication();
    private final RecordingListener listener = new RecordingListener();
    private final List<Integer> codes = new CopyOnWriteArrayList<>();
    private ServiceController<HmService> service;
    private HmAgent agent;

    @Before
    public void freshAgent() throws Exception {
        TestEnv.servers();
        Field instance = HmAgent.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        agent = HmAgent.getInstance();
        service = Robolectric.buildService(HmService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HmService.class), service.get().onBind(null));
    }

    @After
    public void close() {
        agent.removeHmListener(listener);
        service.destroy();
    }

    private static HmDevice device(String mac) {
        HmDevice device = new HmDevice();
        device.setDeviceMac(mac);
        device.setPid(10);
        device.setAcckey("acc-0123456789ab");
        return device;
    }

    /** Inits, starts and connects the agent to the broker on 127.0.0.1. */
    private void connect() throws Exception {
        agent.init(app, false);
        agent.addHmListener(listener);
        List<Integer> started = new CopyOnWriteArrayList<>();
        agent.start(started::add);
        TestEnv.waitFor(() -> started.contains(200));
        int port = Integer.parseInt(TestEnv.brokerUrl.substring(TestEnv.brokerUrl.lastIndexOf(':') + 1));
        agent.connect("127.0.0.1", port, "sdk-test");
        TestEnv.waitFor(() -> listener.events.contains("login 0"));
    }

    @Test
    public void connectDeviceReportsTheSubscriptionAndACommandsReplyIsDecoded() throws Exception {
        GatewayStandIn gateway = new GatewayStandIn(TestEnv.brokerUrl, 1000, 10, MAC, "acc-0123456789ab", "aes-fedcba987654");
        connect();
        HmDevice device = device(MAC);
        assertEquals(0, agent.initDevice(device));
        agent.connectDevice(device, (d, code) -> codes.add(code));
        TestEnv.waitFor(() -> codes.size() == 3);
        assertEquals(List.of(0, 0, 0), codes);

        gateway.setOnline(true);
        TestEnv.waitFor(() -> device.getDeviceStates() == 1);
        agent.setLightOnoff(device, 1, (d, code) -> codes.add(code));
        assertEquals(0, (int) codes.get(3));
        TestEnv.waitFor(() -> listener.events.contains("lights 1"));
        assertEquals(1, gateway.getLightOnoff());

        gateway.setOnline(false);
        TestEnv.waitFor(() -> listener.events.contains("state 0"));
        gateway.stop();
        assertEquals(1, listener.events.stream().filter("login 0"::equals).count());
    }

    @Test
    public void refusalCodes() throws Exception {
        agent.connectDevice(device(MAC), (d, code) -> codes.add(code));
        agent.init(app, false);
        agent.connectDevice(null, (d, code) -> codes.add(code));
        agent.connectDevice(device(""), (d, code) -> codes.add(code));
        agent.start(code -> {
        });
        TestEnv.waitFor(() -> true);
        agent.connectDevice(device(MAC), (d, code) -> codes.add(code));
        assertEquals(List.of(-1, -6, -3, -400), codes);
    }

    @Test
    public void aReplySealedWithAnotherKeyEndsInOnError() throws Exception {
        connect();
        HmDevice device = device(MAC);
        agent.initDevice(device);
        agent.connectDevice(device, (d, code) -> codes.add(code));
        byte[] body = AES128Utils.HmNoBase64ByteEncrypt(new byte[20], "not-the-acckey!!");
        byte[] frame = new byte[8 + body.length];
        frame[1] = 2;
        frame[3] = 1;
        frame[4] = 52;
        frame[7] = (byte) body.length;
        System.arraycopy(body, 0, frame, 8, body.length);
        MQTT mqtt = new MQTT();
        mqtt.setHost(TestEnv.brokerUrl);
        BlockingConnection rogue = mqtt.blockingConnection();
        rogue.connect();
        TestEnv.waitFor(() -> codes.size() == 3);
        rogue.publish("1000/10/" + MAC + "/C", frame, QoS.AT_LEAST_ONCE, false);
        rogue.disconnect();
        TestEnv.waitFor(() -> listener.events.contains("error"));
        assertTrue(!listener.events.contains("lights 1"));
    }
}
