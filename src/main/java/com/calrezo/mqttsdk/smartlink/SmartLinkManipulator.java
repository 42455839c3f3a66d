package com.calrezo.mqttsdk.smartlink;

import android.content.Context;

import com.calrezo.mqttsdk.modle.ModuleInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 晶似科技模组的配网：sends "SSID=…\nPASSWORD=…" every second to UDP port 48899 of the target (the
 * "manipulator.target" system property, by default the broadcast address). Each module that
 * answers "MAC=…\nMID=…" is reported through onConnect; a second after the first answer
 * onConnectOk ends it, and with no answer in 20 seconds onConnectTimeOut does.
 */
public class SmartLinkManipulator {
    private static final int PORT = 48899;
    private static final long TIMEOUT = 20000;
    private static SmartLinkManipulator instance;
    private String ssid;
    private String password;
    /** Whether the latest connection is to go on; StopConnection ends it. */
    private volatile AtomicBoolean running = new AtomicBoolean();

    public interface ConnectCallBack {
        void onConnect(ModuleInfo moduleInfo);

        void onConnectTimeOut();

        void onConnectOk();
    }

    /**
     * Created lazily, once; synchronized so that two threads get the same instance.
     */
    public static synchronized SmartLinkManipulator getInstence() {
        if (instance == null) {
            instance = new SmartLinkManipulator();
        }
        return instance;
    }

    public void setConnection(String ssid, String password, Context context) {
        this.ssid = ssid;
        this.password = password;
    }

    public void Startconnection(ConnectCallBack callBack) throws Exception {
        // Without a prior setConnection, ssid and password go out as the text "null".
        byte[] credentials = ("SSID=" + ssid + "\nPASSWORD=" + password).getBytes(StandardCharsets.UTF_8);
        // Setting the property sends to one host instead of broadcasting.
        InetAddress target = InetAddress.getByName(System.getProperty("manipulator.target", "255.255.255.255"));
        DatagramSocket socket = new DatagramSocket();
        socket.setBroadcast(true);
        // The one-second receive wait paces sending: with no answers coming, one datagram goes out
        // a second.
        socket.setSoTimeout(1000);
        AtomicBoolean running = new AtomicBoolean(true);
        this.running = running;
        new Thread(() -> {
            Set<String> answered = new HashSet<>();
            // A new module's answer moves the end to at most a second later: a first answer at 3 s
            // ends the run near 4 s, and later answers never extend it.
            long end = System.currentTimeMillis() + TIMEOUT;
            try {
                while (running.get() && System.currentTimeMillis() < end) {
                    socket.send(new DatagramPacket(credentials, credentials.length, target, PORT));
                    ModuleInfo module = receive(socket);
                    // Repeat answers from the same MAC are reported once.
                    if (module != null && answered.add(module.getMac())) {
                        callBack.onConnect(module);
                        end = Math.min(end, System.currentTimeMillis() + 1000);
                    }
                }
            } catch (Exception e) {
                // the socket failed or was closed by StopConnection
            }
            // Callbacks run on this worker thread. With answers, onConnectOk fires even after
            // StopConnection; if stopped with none, neither callback fires.
            socket.close();
            if (!answered.isEmpty()) {
                callBack.onConnectOk();
            } else if (running.get()) {
                callBack.onConnectTimeOut();
            }
        }).start();
    }

    /** A module's answer, or null when none came within the socket's timeout. */
    private static ModuleInfo receive(DatagramSocket socket) throws Exception {
        // Answers longer than 256 bytes are cut off.
        byte[] buffer = new byte[256];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        try {
            socket.receive(packet);
        } catch (SocketTimeoutException e) {
            return null;
        }
        String mac = null;
        String mid = null;
        // Lines are split on \n only, so a \r before it stays in the value.
        for (String line : new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8).split("\n")) {
            if (line.startsWith("MAC=")) {
                mac = line.substring(4);
            } else if (line.startsWith("MID=")) {
                mid = line.substring(4);
            }
        }
        // An answer without a MAC= line counts as no answer.
        return mac == null ? null : new ModuleInfo(mac, packet.getAddress().getHostAddress(), mid);
    }

    public void StopConnection() {
        running.set(false);
    }
}
