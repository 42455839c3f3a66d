package com.calrezo.mqttsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.calrezo.datacom.aes.AES128Utils;
import com.calrezo.mqttsdk.decoder.HmDecoder;
import com.calrezo.mqttsdk.encoder.HmGateway;
import com.calrezo.mqttsdk.manage.HmSubDeviceManage;
import com.calrezo.mqttsdk.modle.HmDevice;
import com.calrezo.mqttsdk.modle.HmDeviceType;
import com.calrezo.mqttsdk.modle.HmFourLight;
import com.calrezo.mqttsdk.modle.HmIntelligentDoorLock;
import com.calrezo.mqttsdk.modle.HmPlug;
import com.calrezo.mqttsdk.modle.HmSSBase;
import com.calrezo.mqttsdk.modle.HmSubDevice;
import com.calrezo.mqttsdk.modle.HmThp;
import com.zenrilin.sh.TestEnv;

import gateway.GatewayStandIn;

import java.lang.reflect.Field;
import java.util.Arrays;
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
    /**
     * Shared by the gateway, the first device and the command topic, so all three meet on the same
     * broker topics.
     */
    private static final String MAC = "AC:CF:23:00:00:01";
    private final Application app = RuntimeEnvironment.getApplication();
    private final RecordingListener listener = new RecordingListener();
    /**
     * CopyOnWriteArrayList lets callbacks add codes while waitFor reads the list from the test
     * thread.
     */
    private final List<Integer> codes = new CopyOnWriteArrayList<>();
    private ServiceController<HmService> service;
    private HmAgent agent;

    @Before
    public void freshAgent() throws Exception {
        TestEnv.servers();
        // Clearing the static field makes getInstance build a new, uninitialised agent. Without
        // it, refusalCodes' -1 for an uninitialised agent would depend on test order.
        Field instance = HmAgent.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        agent = HmAgent.getInstance();
        service = Robolectric.buildService(HmService.class).create();
        // Any bindService for HmService then receives the binder of the service created above,
        // with no real service start.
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
        // pid 10 and this acckey match the values the gateway in the first test is built with.
        device.setPid(10);
        device.setAcckey("acc-0123456789ab");
        return device;
    }

    /** Inits, starts and connects the agent to the broker on 127.0.0.1. */
    private void connect() throws Exception {
        agent.init(app, false);
        agent.addHmListener(listener);
        List<Integer> started = new CopyOnWriteArrayList<>();
        // The start callback reports 200 once the agent is ready, and the wait below depends on
        // it.
        agent.start(started::add);
        TestEnv.waitFor(() -> started.contains(200));
        // The port is the text after the last colon of brokerUrl, for example ":1883" gives 1883.
        int port = Integer.parseInt(TestEnv.brokerUrl.substring(TestEnv.brokerUrl.lastIndexOf(':') + 1));
        agent.connect("127.0.0.1", port, "sdk-test");
        // A successful connect shows up as the listener event "login 0".
        TestEnv.waitFor(() -> listener.events.contains("login 0"));
    }

    @Test
    public void connectDeviceReportsTheSubscriptionAndACommandsReplyIsDecoded() throws Exception {
        GatewayStandIn gateway = new GatewayStandIn(TestEnv.brokerUrl, 1000, 10, MAC, "acc-0123456789ab", "aes-fedcba987654");
        connect();
        HmDevice device = device(MAC);
        // initDevice on a fresh device returns 0, and connectDevice needs a device prepared this
        // way.
        assertEquals(0, agent.initDevice(device));
        agent.connectDevice(device, (d, code) -> codes.add(code));
        // connectDevice's callback fires three times, each with code 0, before the gateway is
        // online.
        TestEnv.waitFor(() -> codes.size() == 3);
        assertEquals(List.of(0, 0, 0), codes);

        gateway.setOnline(true);
        // Going online must move the device to state 1 before a command is sent.
        TestEnv.waitFor(() -> device.getDeviceStates() == 1);
        agent.setLightOnoff(device, 1, (d, code) -> codes.add(code));
        // Read without waiting, so the test expects setLightOnoff's callback to have run by the
        // time the call returns.
        assertEquals(0, (int) codes.get(3));
        TestEnv.waitFor(() -> listener.events.contains("lights 1"));
        // The gateway must have received and applied the value 1.
        assertEquals(1, gateway.getLightOnoff());

        gateway.setOnline(false);
        // Going offline is reported as "state 0".
        TestEnv.waitFor(() -> listener.events.contains("state 0"));
        gateway.stop();
        // Exactly one login over the whole run: the online and offline changes must not cause a
        // new login.
        assertEquals(1, listener.events.stream().filter("login 0"::equals).count());

        codes.clear();
        // A device that never went through initDevice is refused with -6 at once, with no waiting.
        agent.connectDevice(device("AC:CF:23:00:00:09"), (d, code) -> codes.add(code));
        assertEquals(List.of(-6), codes);
    }

    @Test
    public void refusalCodes() throws Exception {
        // The agent is not initialised yet, giving -1.
        agent.connectDevice(device(MAC), (d, code) -> codes.add(code));
        agent.init(app, false);
        // A null device gives -6, and the empty MAC on the next line gives -3.
        agent.connectDevice(null, (d, code) -> codes.add(code));
        agent.connectDevice(device(""), (d, code) -> codes.add(code));
        // Connected with credentials but not started, the agent answers -400.
        agent.connect("127.0.0.1", 1883, "user", "secret", "sdk-test");
        agent.connectDevice(device(MAC), (d, code) -> codes.add(code));
        agent.start(code -> {
        });
        TestEnv.waitFor(() -> true);
        // Calling start does not change the answer: this call also gets -400.
        agent.connectDevice(device(MAC), (d, code) -> codes.add(code));
        // The five codes match the five connectDevice calls above, in order.
        assertEquals(List.of(-1, -6, -3, -400, -400), codes);
    }

    @Test
    public void aReplySealedWithAnotherKeyEndsInOnError() throws Exception {
        connect();
        HmDevice device = device(MAC);
        agent.initDevice(device);
        agent.connectDevice(device, (d, code) -> codes.add(code));
        // Twenty zero bytes sealed under a key other than the device's acckey, so the agent cannot
        // open this reply.
        byte[] body = AES128Utils.HmNoBase64ByteEncrypt(new byte[20], "not-the-acckey!!");
        // An 8-byte header is followed by the body, with the body length in byte 7; the body must
        // stay under 256 bytes to fit there.
        byte[] frame = new byte[8 + body.length];
        frame[1] = 2;
        frame[3] = 1;
        frame[4] = 52;
        frame[7] = (byte) body.length;
        System.arraycopy(body, 0, frame, 8, body.length);
        MQTT mqtt = new MQTT();
        mqtt.setHost(TestEnv.brokerUrl);
        // A second, separate client on the same broker publishes the frame as if it came from the
        // gateway.
        BlockingConnection rogue = mqtt.blockingConnection();
        rogue.connect();
        // The device's three connect codes must arrive first, so the agent is listening before the
        // frame is sent.
        TestEnv.waitFor(() -> codes.size() == 3);
        // "1000/10/" followed by MAC and "/C" is the same topic layout the gateway in the first
        // test uses.
        rogue.publish("1000/10/" + MAC + "/C", frame, QoS.AT_LEAST_ONCE, false);
        rogue.disconnect();
        // The failure to open the frame must reach the listener as "error", and no light state may
        // be decoded from it.
        TestEnv.waitFor(() -> listener.events.contains("error"));
        assertTrue(!listener.events.contains("lights 1"));
    }

    /**
     * Registers the sub-device with HmSubDeviceManage under the MAC of its gateway plus "-" plus
     * its index, for example AC:CF:23:00:00:01-3.
     */
    private static void addSub(HmDevice gateway, int index, int type) {
        HmSubDevice sub = new HmSubDevice();
        sub.setHmDevice(gateway);
        sub.setIndex(index);
        sub.setDeviceType(type);
        sub.setDeviceMac(gateway.getDeviceMac() + "-" + index);
        HmSubDeviceManage.getInstance().addDevice(sub);
    }

    /** Decodes the gateway's control-ack for cmd, unencrypted, with return code 1 and the result. */
    private void reply(HmDevice gateway, int cmd, byte[] result) {
        // Result bytes start at offset 22.
        byte[] frame = new byte[22 + result.length];
        frame[1] = 2;
        frame[4] = 52;
        // The command sits big-endian in bytes 16 and 17, so 0x3008 gives 0x30 and 0x08.
        frame[16] = (byte) (cmd >> 8);
        frame[17] = (byte) cmd;
        // The +2 counts bytes 20 and 21 ahead of the result, with byte 21 as the return code; a
        // 14-byte result gives 16.
        frame[19] = (byte) (result.length + 2);
        frame[21] = 1;
        System.arraycopy(result, 0, frame, 22, result.length);
        // Decoding runs synchronously, so callers read listener.decoded right after this call.
        HmDecoder.baseDecoder(gateway, frame, listener);
    }

    /** The gateway applies a sub-device setting and answers with it: index and setting, after the NO_DATA pair. */
    private Object echo(HmDevice gateway, int type, int index, Object setting, int cmd) throws Exception {
        // The built command has an 8-byte header followed by a payload sealed with the gateway's
        // acckey.
        byte[] command = HmGateway.setSubsetting(gateway, type, index, setting);
        byte[] plain = AES128Utils.HmNoBase64ByteDecrypt(Arrays.copyOfRange(command, 8, command.length), gateway.getAcckey());
        // The first 14 plaintext bytes are dropped and the rest becomes the reply's result; for
        // example, a 30-byte plaintext gives a 16-byte result.
        reply(gateway, cmd, Arrays.copyOfRange(plain, 14, plain.length));
        return listener.decoded;
    }

    @Test
    public void subDeviceSettingsComeBackAsSent() throws Exception {
        HmDevice first = device(MAC);
        HmDevice second = device("AC:CF:23:00:00:02");
        // Both sub-devices use index 3 but differ in type, so the decoded class must follow the
        // gateway, not just the index.
        addSub(first, 3, 67);
        addSub(second, 3, 10);
        HmFourLight light = new HmFourLight();
        light.setOnoff1(1);
        light.setBrightness1(10);
        light.setBrightness2(20);
        light.setBrightness3(30);
        light.setBrightness4(40);
        light.setCwl1(1);
        light.setCwl2(2);
        light.setCwl3(3);
        light.setCwl4(4);
        light.setWf1(11);
        light.setsMonth4(5);
        light.setsDay4(6);
        light.setsHour4(7);
        light.setsMinutes4(8);
        light.setWf4(9);
        HmFourLight four = (HmFourLight) echo(second, 10, 3, light, 0x3008);
        // Fields never set, such as wf3 and sMonth3, come back as -1.
        assertEquals(List.of(1, 10, 20, 30, 40, 1, 2, 3, 4, 11, -1),
                List.of(four.getOnoff1(), four.getBrightness1(), four.getBrightness2(), four.getBrightness3(), four.getBrightness4(),
                        four.getCwl1(), four.getCwl2(), four.getCwl3(), four.getCwl4(), four.getWf1(), four.getWf3()));
        assertEquals(List.of(5, 6, 7, 8, 9, -1), List.of(four.getsMonth4(), four.getsDay4(), four.getsHour4(), four.getsMinutes4(), four.getWf4(), four.getsMonth3()));

        HmPlug plug = new HmPlug();
        plug.setPowersMonth(1);
        plug.setPowersDay(2);
        plug.setUsbsMonth(5);
        plug.setUsbsDay(6);
        plug.setUsbwf(7);
        HmPlug back = (HmPlug) echo(first, 67, 3, plug, 0x3008);
        // powerwf was never set and comes back as -1.
        assertEquals(List.of(1, 2, 5, 6, 7, -1), List.of(back.getPowersMonth(), back.getPowersDay(), back.getUsbsMonth(), back.getUsbsDay(), back.getUsbwf(), back.getPowerwf()));

        addSub(first, 4, 21);
        HmThp thp = new HmThp();
        thp.setTempEnbale(true);
        HmThp alarms = (HmThp) echo(first, 21, 4, thp, 0x3008);
        // Only the temperature alarm was enabled, and humidity stays false.
        assertEquals(List.of(false, true), List.of(alarms.isHumEnbale(), alarms.isTempEnbale()));

        addSub(first, 5, 70);
        HmIntelligentDoorLock lock = new HmIntelligentDoorLock();
        lock.setAllow(1);
        lock.setPassword("123456");
        assertEquals("123456", ((HmIntelligentDoorLock) echo(first, 70, 5, lock, 0x3030)).getPassword());
        lock.setPassword(null);
        // With the password null, the reply carries only the allow value, and the password decodes
        // as null.
        HmIntelligentDoorLock allowOnly = (HmIntelligentDoorLock) echo(first, 70, 5, lock, 0x3030);
        assertEquals(List.of(1), List.of(allowOnly.getAllow()));
        assertNull(allowOnly.getPassword());
    }

    @Test
    public void subDeviceStatesAndTheirJson() {
        HmDevice gateway = device(MAC);
        addSub(gateway, 6, 10);
        addSub(gateway, 7, 67);
        // The result leads with 0 and 6 for the sub-device added at index 6. 0b1000 sets only the
        // fourth on/off flag, and the nibbles of 0x21 and 0x43, low first, give CW1 to CW4 as 1,
        // 2, 3 and 4.
        reply(gateway, 0x3005, new byte[]{0, 6, 1, 0b1000, 10, 20, 30, 40, 0x21, 0x43, 0, 0, 0, 0});
        HmSSBase light = (HmSSBase) listener.decoded;
        assertEquals(List.of(0, 1, 1, 2, 3, 4), List.of(light.getOnoff3(), light.getOnoff4(), light.getCW1(), light.getCW2(), light.getCW3(), light.getCW4()));
        // For the type-67 sub-device at index 7, the first 1 after the index pair must decode as
        // RO on and the next as UO off.
        reply(gateway, 0x3005, new byte[]{0, 7, 1, 1, 0, 0, 0, 0, 0});
        HmSSBase plug = (HmSSBase) listener.decoded;
        assertEquals(List.of(1, 0), List.of(plug.getRO(), plug.getUO()));

        plug.setID(-12);
        // A negative ID must appear in the JSON exactly as set.
        assertTrue(plug.getJsonString(), plug.getJsonString().contains("\"ID\":-12"));
        // Asking DEVICE_WIFI_GAS for sub-type 0 yields no type.
        assertNull(HmDeviceType.DEVICE_WIFI_GAS.getHmDeviceType(0));
    }
}
