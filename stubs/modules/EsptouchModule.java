// Stand-in for an Esptouch Wi-Fi module (a device, not rebuilt): listens on 127.0.0.1:7001 for the lengths of the
// datagrams EsptouchTask sends (guide code 530-533, then 600 + index and 1000 + byte for each payload byte), rebuilds
// [password length, SSID length, password, SSID, BSSID], and when the credentials are the ones it was given, answers the
// sender on port 18266 with [payload length][its MAC, 6 bytes][its IP, 4 bytes].
package modules;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public class EsptouchModule {
    private final DatagramSocket socket;
    private final String ssid;
    private final String password;
    private final byte[] mac = new byte[6];

    public EsptouchModule(String mac, String ssid, String password) throws Exception {
        this.ssid = ssid;
        this.password = password;
        String[] hex = mac.split(":");
        for (int i = 0; i < 6; i++) {
            this.mac[i] = (byte) Integer.parseInt(hex[i], 16);
        }
        socket = new DatagramSocket(7001, InetAddress.getLoopbackAddress());
        new Thread(this::listen, "esptouch module").start();
    }

    public void stop() {
        socket.close();
    }

    private void listen() {
        byte[] buffer = new byte[2048];
        Integer[] payload = new Integer[0];
        int index = -1;
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                int length = packet.getLength();
                if (length == 530) {
                    payload = new Integer[2];
                } else if (length >= 600 && length < 856) {
                    index = length - 600;
                } else if (length >= 1000 && length < 1256 && index >= 0) {
                    if (index < payload.length) {
                        payload[index] = length - 1000;
                    }
                    if (index == 1 && payload[0] != null && payload.length == 2) {
                        Integer[] whole = new Integer[2 + payload[0] + payload[1] + 6];
                        System.arraycopy(payload, 0, whole, 0, 2);
                        payload = whole;
                    }
                    index = -1;
                    if (payload.length > 2 && complete(payload)) {
                        answer(payload, packet.getAddress());
                        payload = new Integer[0];
                    }
                }
            }
        } catch (Exception e) {
            // closed by stop()
        }
    }

    private static boolean complete(Integer[] payload) {
        for (Integer b : payload) {
            if (b == null) {
                return false;
            }
        }
        return true;
    }

    private void answer(Integer[] payload, InetAddress phone) throws Exception {
        byte[] bytes = new byte[payload.length];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (int) payload[i];
        }
        String receivedPassword = new String(bytes, 2, bytes[0], StandardCharsets.UTF_8);
        String receivedSsid = new String(bytes, 2 + bytes[0], bytes[1], StandardCharsets.UTF_8);
        if (!receivedSsid.equals(ssid) || !receivedPassword.equals(password)) {
            return;
        }
        byte[] reply = new byte[11];
        reply[0] = (byte) bytes.length;
        System.arraycopy(mac, 0, reply, 1, 6);
        System.arraycopy(InetAddress.getLoopbackAddress().getAddress(), 0, reply, 7, 4);
        socket.send(new DatagramPacket(reply, reply.length, phone, 18266));
    }
}
