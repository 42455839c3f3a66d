/*
 * Drives the smartlinks built by SmartlinkFactory against local module simulators. Each smartlink
 * reports through ConfigCallback to one shared queue, as "ip mac" or as "error", and every test
 * polls that queue with a timeout. Sort 100 is paired with an Esptouch module and sort 1042 with a
 * manipulator module. Sort 770 is fed UDP replies on port 8001, and sort 1043 runs with no module
 * and a zero timeout.
 */
package com.calrezo.mqttsdk.smartlinkutils;

import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import modules.EsptouchModule;
import modules.ManipulatorModule;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmartlinksTest {
    /**
     * A blocking queue lets the test wait for a callback made on another thread; poll returns null
     * when nothing arrives in time.
     */
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void targetThisMachine() {
        System.setProperty("esptouch.target", "127.0.0.1");
        System.setProperty("manipulator.target", "127.0.0.1");
    }

    private Smartlink smartlink(int deviceSort) {
        return SmartlinkFactory.getSmartlink(RuntimeEnvironment.getApplication(), deviceSort, new ConfigCallback() {
            @Override
            public void onConfigSucceed(String ip, String mac) {
                results.add(ip + " " + mac);
            }

            @Override
            public void onErr() {
                results.add("error");
            }
        });
    }

    @Test
    public void esptouchAndManipulatorDeliverTheModulesAddress() throws Exception {
        EsptouchModule esptouch = new EsptouchModule("18:FE:34:00:00:05", "Home", "secret");
        // The Esptouch run is given the access point's BSSID, while the manipulator run below is
        // given null.
        smartlink(100).startConfig("Home", "11:22:33:44:55:66", "secret", 10000);
        assertEquals("127.0.0.1 18:FE:34:00:00:05", results.poll(10, TimeUnit.SECONDS));
        // Each module is stopped once its result is in, before the next one starts.
        esptouch.stop();

        ManipulatorModule manipulator = new ManipulatorModule("AC:CF:23:00:00:06", "HF-LPB100", "Home", "secret");
        smartlink(1042).startConfig("Home", null, "secret", 10000);
        assertEquals("127.0.0.1 AC:CF:23:00:00:06", results.poll(10, TimeUnit.SECONDS));
        manipulator.stop();
    }

    private static void sendToLtReceiver(String payload) throws Exception {
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] bytes = payload.getBytes(StandardCharsets.UTF_8);
            // The UTF-8 bytes go to loopback port 8001, where the LT smartlink listens for
            // replies.
            socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getLoopbackAddress(), 8001));
        }
    }

    @Test
    public void ltSmartlinkReportsTheFirstReplyOnceAndAMalformedOneAsAnError() throws Exception {
        Smartlink smartlink = smartlink(770);
        smartlink.startConfig("Home", null, "secret", 60000);
        // The "device" value is cut off, so the reply is malformed and must be reported as
        // "error".
        sendToLtReceiver("x{\"device\":&");
        assertEquals("error", results.poll(5, TimeUnit.SECONDS));
        String reply = "x{\"device\":{\"macAddress\":\"AC:CF:23:00:00:07\"}}&";
        sendToLtReceiver(reply);
        // The same valid reply is sent twice, but only one success may be reported; the empty poll
        // below checks that no second result arrives within a second.
        sendToLtReceiver(reply);
        assertEquals("127.0.0.1 AC:CF:23:00:00:07", results.poll(5, TimeUnit.SECONDS));
        assertEquals(null, results.poll(1, TimeUnit.SECONDS));
        // started again without a stop: the new receiver takes the port and reports again
        smartlink.startConfig("Home", null, "secret", 60000);
        sendToLtReceiver(reply);
        assertEquals("127.0.0.1 AC:CF:23:00:00:07", results.poll(5, TimeUnit.SECONDS));
        smartlink.stopConfig();
    }

    @Test
    public void withNoModuleManipulatorTimesOutToOnErr() throws Exception {
        // A zero timeout with no module answering must end in onErr; the poll allows up to 30
        // seconds for it.
        smartlink(1043).startConfig("Home", null, "secret", 0);
        assertEquals("error", results.poll(30, TimeUnit.SECONDS));
    }
}
