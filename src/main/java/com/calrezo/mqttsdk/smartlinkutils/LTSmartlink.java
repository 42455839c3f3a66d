/*
 * Runs LTLink device configuration and listens for the device's reply on UDP port 8001.
 * startConfig stops any earlier receiver, clears isSmartLink, binds and starts a new RecvThread,
 * and then calls LTLink with only the password and context. The receiver wakes every second to
 * re-check its run flag. It decodes each datagram, takes the text between index 1 and the first
 * '&' as JSON, reads device.macAddress, and reports the sender's IP and that MAC once. stopConfig
 * stops LTLink and closes the socket, which ends the loop. release drops the callback and context.
 */
package com.calrezo.mqttsdk.smartlinkutils;

import android.content.Context;

import com.longthink.api.LTLink;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 龙旗科技LT模块的Smartlink config时使用。
 */
public class LTSmartlink implements Smartlink {

    private ConfigCallback configCallback;
    private RecvThread mReceiver;
    private Context context;

    public LTSmartlink(Context context, ConfigCallback configCallback) {
        this.context = context;
        this.configCallback = configCallback;
    }

    @Override
    public void startConfig(String apSsid, String apBssid, String apPassword, int timeoutMillisecond) {
        // a receiver still running from an earlier start lets its port go first
        if (mReceiver != null)
            mReceiver.runStop();
        // Cleared before the new receiver starts, so each start can report one new reply.
        isSmartLink = false;
        mReceiver = new RecvThread();
        mReceiver.start();
        // The SSID, BSSID and timeout arguments are not passed on; the first and third arguments
        // are null.
        LTLink.getInstance().startLink(null, apPassword, null, context);
    }

    @Override
    public void stopConfig() {
        LTLink.getInstance().stopLink();
        // Flags the thread and closes its socket, so the port is free at once.
        if (mReceiver != null)
            mReceiver.runStop();
    }

    @Override
    public void setConfigCallback(ConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    @Override
    public void release() {
        configCallback = null;
        context = null;
    }

    /**
     * Set once a reply is reported, so a start reports only the first one.
     */
    private boolean isSmartLink = false;

    private class RecvThread extends Thread {

        private DatagramSocket mSocket;
        private volatile boolean threadFlag;

        public RecvThread() {
        }

        /**
         * Socket is bound before the thread starts. If binding fails, for example because port
         * 8001 is busy, start returns without running the thread and the callback hears onErr.
         */
        @Override
        public void start() {
            threadFlag = true;
            if (null == mSocket) {

                // Fixed port. A second receiver bound while another still holds the port fails
                // here and reports onErr.
                final int RECV_PORT = 8001;
                try {
                    mSocket = new DatagramSocket(RECV_PORT);
                    // A one-second receive timeout makes the loop re-check threadFlag at least
                    // once a second.
                    mSocket.setSoTimeout(1000);
                } catch (SocketException e) {
                    Logger.e("TEST", e.getMessage());
                    e.printStackTrace();
                    if (configCallback != null) {
                        configCallback.onErr();
                    }
                    return;
                }
            }
            // Reached only after a successful bind, so run always has an open socket to start
            // with.
            super.start();
        }

        public void runStop() {
            threadFlag = false;
            // A local copy, so the close acts on one reference even if run nulls the field at the
            // same time.
            DatagramSocket socket = mSocket;
            if (socket != null)
                socket.close();
        }

        @Override
        public void run() {

            // Datagrams longer than 1024 bytes are cut to the buffer length.
            byte buf[] = new byte[1024];
            while (threadFlag) {
                try {
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    mSocket.receive(packet);
                    // After the first report, packets are still received but ignored until the
                    // thread stops.
                    if (!isSmartLink) {
                        String mac = "";
                        // Decodes only the received bytes, so stale buffer contents from a longer
                        // earlier packet are not included.
                        String res = new String(packet.getData(), packet.getOffset(), packet.getLength(), "UTF-8");
                        int end = res.indexOf("&");
                        // Skips a packet with no '&' (index -1) or with '&' first (index 0).
                        // Example: "#{\"device\":{\"macAddress\":\"A1\"}}&x" gives end 31 and JSON
                        // text from index 1 to 31, so mac becomes "A1".
                        if (end < 1) {
                            continue;
                        }
                        res = res.substring(1, end);
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            // Missing device or macAddress keys are not errors. mac stays "" and
                            // success is still reported with an empty MAC.
                            if (jsonObject.has("device")) {
                                jsonObject = jsonObject.getJSONObject("device");
                                if (jsonObject.has("macAddress")) {
                                    mac = jsonObject.getString("macAddress");
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed packet reports onErr but the loop keeps listening, so
                            // several onErr calls and a later success can all occur.
                            if (configCallback != null) {
                                configCallback.onErr();
                            }
                            continue;
                        }
                        String ip = packet.getAddress().getHostAddress();
                        // Set before the callback, so packets received during or after it are not
                        // reported again.
                        isSmartLink = true;
                        if (configCallback != null) {
                            configCallback.onConfigSucceed(ip, mac);
                        }

                    }

                } catch (SocketTimeoutException e) {
                    // no packet within the socket timeout, check threadFlag and wait again
                } catch (IOException e) {
                    // Closing the socket in runStop makes receive throw a SocketException, which
                    // lands here. The loop then sees threadFlag false and exits.
                    e.printStackTrace();
                }

            }
            // Releases the port when the loop ends; start would bind a new socket if called on a
            // fresh thread.
            if (mSocket != null) {
                mSocket.close();
                mSocket = null;
            }
        }
    }

}
