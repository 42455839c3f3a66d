// Stand-in for the LT Wi-Fi module vendor's library and the module it talks to (a device, not rebuilt). startLink hands
// the password to a stand-in module; when the run or test has set the module's MAC (system property "ltlink.module.mac"),
// the module joins the network and answers as the real one does, with one datagram "x{"device":{"macAddress":…}}&" to
// 127.0.0.1:8001. With no MAC set there is no module, and nothing answers.
package com.longthink.api;

import android.content.Context;
import android.text.TextUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public class LTLink {
    private static final LTLink INSTANCE = new LTLink();
    private volatile Thread module;

    public static LTLink getInstance() {
        return INSTANCE;
    }

    public void startLink(String ssid, String password, String key, Context context) {
        final String mac = System.getProperty("ltlink.module.mac");
        if (TextUtils.isEmpty(mac) || password == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                // the module takes a moment to join the network before it answers
                Thread.sleep(300);
                if (module != Thread.currentThread()) {
                    return;
                }
                byte[] reply = ("x{\"device\":{\"macAddress\":\"" + mac + "\"}}&").getBytes(StandardCharsets.UTF_8);
                try (DatagramSocket socket = new DatagramSocket()) {
                    socket.send(new DatagramPacket(reply, reply.length, InetAddress.getLoopbackAddress(), 8001));
                }
            } catch (Exception ignored) {
            }
        });
        module = thread;
        thread.start();
    }

    public void stopLink() {
        module = null;
    }
}
