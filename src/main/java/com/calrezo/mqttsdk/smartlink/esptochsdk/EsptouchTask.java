/*
 * Runs Esptouch provisioning synchronously on the calling thread. Each round broadcasts the
 * getGCBytes2 datagrams and then the getDCBytes2 datagrams from EsptouchGenerator, then waits
 * briefly for one reply. A valid reply becomes a result and is also passed to the listener. The
 * loop ends when interrupt sets cancelled, enough results have arrived, or the deadline passes; a
 * run with no results yields one failed result.
 */
package com.calrezo.mqttsdk.smartlink.esptochsdk;

import android.content.Context;

import com.calrezo.mqttsdk.smartlink.esptochsdk.task.EsptouchGenerator;
import com.calrezo.mqttsdk.smartlink.esptochsdk.task.__IEsptouchTask;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * 乐鑫 Esptouch 配网任务：sends the SSID, BSSID and password, encoded by EsptouchGenerator, to UDP
 * port 7001 of the target (the "esptouch.target" system property, by default the broadcast
 * address), round after round, until a device answers on port 18266 with the payload's length,
 * its BSSID and its IP, or the timeout or interrupt() ends it.
 */
public class EsptouchTask implements IEsptouchTask, __IEsptouchTask {
    private static final int TARGET_PORT = 7001;
    private static final int LISTEN_PORT = 18266;
    private final String apSsid;
    private final String apBssid;
    private final String apPassword;
    private final int timeoutMillisecond;
    /**
     * Volatile so that interrupt, called from another thread, is seen by the loop in
     * executeForResults.
     */
    private volatile boolean cancelled;
    private IEsptouchListener listener;

    public EsptouchTask(String apSsid, String apBssid, String apPassword, boolean isSsidHidden, int timeoutMillisecond, Context context) {
        this.apSsid = apSsid;
        this.apBssid = apBssid;
        this.apPassword = apPassword;
        this.timeoutMillisecond = timeoutMillisecond;
    }

    @Override
    public void interrupt() {
        cancelled = true;
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public IEsptouchResult executeForResult() throws RuntimeException {
        // The list always has at least one element, so get(0) cannot fail: it is either the first
        // device found or a failed result.
        return executeForResults(1).get(0);
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) throws RuntimeException {
        List<IEsptouchResult> results = new ArrayList<>();
        EsptouchGenerator generator = new EsptouchGenerator(apSsid, apBssid, apPassword);
        // The deadline is fixed before the sockets open, so a timeout of 0 or less runs no round
        // and ends in a failed result.
        long deadline = System.currentTimeMillis() + timeoutMillisecond;
        // If port 18266 is taken, binding throws an IOException, which surfaces as a
        // RuntimeException; both sockets close when the block exits.
        try (DatagramSocket sender = new DatagramSocket(); DatagramSocket receiver = new DatagramSocket(LISTEN_PORT)) {
            sender.setBroadcast(true);
            // Bounds each wait to 100 ms, so sending resumes quickly when no device answers.
            receiver.setSoTimeout(100);
            InetAddress target = InetAddress.getByName(System.getProperty("esptouch.target", "255.255.255.255"));
            // With expectTaskResultCount at 0 or less no round runs, and cancelled is checked only
            // between rounds.
            while (!cancelled && results.size() < expectTaskResultCount && System.currentTimeMillis() < deadline) {
                for (byte[][] code : new byte[][][]{generator.getGCBytes2(), generator.getDCBytes2()}) {
                    for (byte[] datagram : code) {
                        sender.send(new DatagramPacket(datagram, datagram.length, target, TARGET_PORT));
                    }
                }
                // Only one reply is read per round, so several devices answering at once are
                // collected over successive rounds.
                IEsptouchResult result = receive(receiver, generator.getPayloadLength());
                if (result != null) {
                    // Results are not deduplicated: a device that answers again is added again.
                    results.add(result);
                    if (listener != null) {
                        listener.onEsptouchResultAdded(result);
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (results.isEmpty()) {
            // cancelled is read at this point, so it is true if interrupt was called at any time
            // before now.
            results.add(new EsptouchResult(false, null, null, cancelled));
        }
        return results;
    }

    /** An answer is [payload length][BSSID, 6 bytes][IP, 4 bytes]; null when none came in time. */
    private IEsptouchResult receive(DatagramSocket receiver, int payloadLength) throws IOException {
        byte[] buffer = new byte[11];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        try {
            receiver.receive(packet);
        } catch (SocketTimeoutException e) {
            return null;
        }
        // A longer reply is cut to the 11-byte buffer. A shorter one, or one whose first byte read
        // unsigned differs from the payload length, is rejected; e.g. 0x8C counts as 140, not
        // -116.
        if (packet.getLength() != 11 || (buffer[0] & 0xff) != payloadLength) {
            return null;
        }
        StringBuilder bssid = new StringBuilder();
        for (int i = 1; i < 7; i++) {
            // Bytes 1 to 6 become upper-case hex pairs joined by colons, e.g. 1A 2B 3C 4D 5E 6F
            // gives 1A:2B:3C:4D:5E:6F.
            bssid.append(i == 1 ? "" : ":").append(String.format("%02X", buffer[i] & 0xff));
        }
        byte[] ip = {buffer[7], buffer[8], buffer[9], buffer[10]};
        return new EsptouchResult(true, bssid.toString(), InetAddress.getByAddress(ip), false);
    }
}
