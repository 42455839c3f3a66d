package com.calrezo.mqttsdk.smartlink.esptochsdk.task;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the SSID, BSSID and password into datagram lengths: the guide code, four datagrams of
 * 530 to 533 bytes that mark the start, then the data code of the payload [password length, SSID
 * length, password, SSID, BSSID (6 bytes)], two datagrams a byte.
 */
public class EsptouchGenerator implements IEsptouchGenerator {
    public static final int[] GUIDE_CODE = {530, 531, 532, 533};
    private final byte[] payload;

    public EsptouchGenerator(String ssid, String bssid, String password) {
        byte[] ssidBytes = ssid.getBytes(StandardCharsets.UTF_8);
        byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_8);
        // Two length bytes, then the password, the SSID and six BSSID bytes: SSID "ab" and
        // password "1234" give 2 + 4 + 2 + 6 = 14 bytes.
        payload = new byte[2 + passwordBytes.length + ssidBytes.length + 6];
        // Each length takes one byte, so it holds 0 to 255.
        payload[0] = (byte) passwordBytes.length;
        payload[1] = (byte) ssidBytes.length;
        System.arraycopy(passwordBytes, 0, payload, 2, passwordBytes.length);
        System.arraycopy(ssidBytes, 0, payload, 2 + passwordBytes.length, ssidBytes.length);
        // The BSSID needs six colon-separated hex pairs, e.g. "AC:CF:23:00:00:01". Fewer parts
        // throw ArrayIndexOutOfBoundsException, and a non-hex part throws NumberFormatException.
        String[] hex = bssid.split(":");
        for (int i = 0; i < 6; i++) {
            payload[payload.length - 6 + i] = (byte) Integer.parseInt(hex[i], 16);
        }
    }

    /** The payload's length, which an answering device sends back first. */
    public int getPayloadLength() {
        return payload.length;
    }

    @Override
    public byte[][] getGCBytes2() {
        byte[][] datagrams = new byte[GUIDE_CODE.length][];
        for (int i = 0; i < GUIDE_CODE.length; i++) {
            datagrams[i] = new byte[GUIDE_CODE[i]];
        }
        return datagrams;
    }

    @Override
    public byte[][] getDCBytes2() {
        // For each byte the index datagram comes first and the data datagram second, so 14 payload
        // bytes give 28 datagrams.
        byte[][] datagrams = new byte[payload.length * 2][];
        for (int i = 0; i < payload.length; i++) {
            // The mask turns bytes above 0x7F into 128 to 255 rather than negative values.
            char[] lengths = new DataCode((char) (payload[i] & 0xff), i).getU8s();
            datagrams[2 * i] = new byte[lengths[0]];
            datagrams[2 * i + 1] = new byte[lengths[1]];
        }
        return datagrams;
    }
}
