package com.calrezo.mqttsdk.smartlinkutils;

import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LTSmartlinkTest {

    @Test
    public void aModulesDatagramSucceedsAndAMalformedOneFails() throws Exception {
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        Smartlink smartlink = SmartlinkFactory.getSmartlink(RuntimeEnvironment.getApplication(), 770, new ConfigCallback() {
            @Override
            public void onConfigSucceed(String ip, String mac) {
                results.add(ip + " " + mac);
            }

            @Override
            public void onErr() {
                results.add("error");
            }
        });
        smartlink.startConfig("Home", null, "secret", 60000);
        try (DatagramSocket socket = new DatagramSocket()) {
            for (String datagram : new String[]{"x{\"device\":{\"macAddress\":\"C8:93:46:00:00:02\"}}&", "x{\"device\":&"}) {
                byte[] bytes = datagram.getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getLoopbackAddress(), 8001));
            }
        }
        assertEquals("/127.0.0.1 C8:93:46:00:00:02", results.poll(5, TimeUnit.SECONDS));
        assertEquals("error", results.poll(5, TimeUnit.SECONDS));
        smartlink.stopConfig();
        Thread.sleep(1100);
    }
}
