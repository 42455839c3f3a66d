package com.calrezo.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

public class HmUtils {

    /**
     * 当前连接的 WiFi 名称，去掉两端的引号
     */
    public static String getSSid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = wifiManager.getConnectionInfo().getSSID();
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
