// Stand-in for a Manipulator Wi-Fi module (a device, not rebuilt): listens on 127.0.0.1:48899 for
// "SSID=…\nPASSWORD=…" and, when those are the credentials it was given, answers the sender "MAC=…\nMID=…".
package modules;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public class ManipulatorModule {
    private final DatagramSocket socket;
    private final String expected;
    private final byte[] answer;

    public ManipulatorModule(String mac, String mid, String ssid, String password) throws Exception {
        expected = "SSID=" + ssid + "\nPASSWORD=" + password;
        answer = ("MAC=" + mac + "\nMID=" + mid).getBytes(StandardCharsets.UTF_8);
        socket = new DatagramSocket(48899, InetAddress.getLoopbackAddress());
        new Thread(this::listen, "manipulator module").start();
    }

    public void stop() {
        socket.close();
    }

    private void listen() {
        byte[] buffer = new byte[512];
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                if (expected.equals(new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8))) {
                    socket.send(new DatagramPacket(answer, answer.length, packet.getAddress(), packet.getPort()));
                }
            }
        } catch (Exception e) {
            // closed by stop()
        }
    }
}
