package com.calrezo.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Byte and hex helpers for the gateway's frames, and the SDK's context. Multi-byte fields are
 * big-endian: a two-byte field written by byteLength reads back with intLength.
 */
public class HmUtils {

    /**
     * Static and public. Nothing in this class sets it, so it is null until a caller assigns it.
     */
    public static Context mContext;

    /**
     * 当前连接的 WiFi 名称，去掉两端的引号
     */
    public static String getSSid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = wifiManager.getConnectionInfo().getSSID();
        // Only a quoted name is unquoted. Any other value, such as an unknown-SSID marker, comes
        // back as given.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** The low two bytes of value, high byte first. */
    public static byte[] byteLength(int value) {
        // For example, 300 gives {0x01, 0x2C}. Higher bytes are dropped, so values above 65535
        // wrap.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /** The two bytes of a field written by byteLength, as an unsigned number. */
    public static int intLength(byte[] bytes) {
        // The masks stop sign extension: {0x01, 0x2C} reads 300, and {0xFF, 0xFF} reads 65535, not
        // -1.
        return (bytes[0] & 0xff) << 8 | bytes[1] & 0xff;
    }

    public static byte byteType(int value) {
        // Keeps the low eight bits, so 200 becomes -56 as a byte.
        return (byte) value;
    }

    /** A byte as an unsigned number, 0 to 255. */
    public static int intType(byte value) {
        return value & 0xff;
    }

    /** The four bytes of value, high byte first. */
    public static byte[] intToByteArray(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** Four bytes written by intToByteArray, back as a number. */
    public static int bytesToInt2(byte[] bytes) {
        // The cast keeps the low 32 bits, so {0xFF, 0xFF, 0xFF, 0xFE} gives -2.
        return (int) bytes2Long(bytes);
    }

    /** Up to eight bytes, high byte first, as a number. */
    public static long bytes2Long(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            // With more than eight bytes, the first ones are shifted out. An empty array gives 0.
            value = value << 8 | b & 0xff;
        }
        return value;
    }

    /** Whether bit (0 the lowest) of flags is set. */
    public static boolean readFlagsBit(byte flags, int bit) {
        // For example, flags 0x05 has bits 0 and 2 set.
        return (flags >> bit & 1) == 1;
    }

    /** The bytes as upper-case hex, two digits each, e.g. {0x33, 0x21} is "3321". */
    public static String getHexBinString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    /** Hex digits, e.g. "3321", as their bytes; spaces are ignored. */
    public static byte[] stringToByteArray(String hex) {
        hex = hex.replace(" ", "");
        // An odd count of digits drops the last one. A non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** The bytes as text, up to the first zero byte. */
    public static String buf2String(byte[] bytes) {
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        // Uses the platform default charset. A zero byte at index 0 gives an empty string.
        return new String(bytes, 0, end);
    }

    /** The bytes as a MAC address, e.g. "AC:CF:23:00:00:01". */
    public static String mac2String(byte[] bytes) {
        StringBuilder mac = new StringBuilder();
        for (byte b : bytes) {
            mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02X", b & 0xff));
        }
        return mac.toString();
    }

    public static boolean isEmptyString(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmial(String value) {
        return value != null && value.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
