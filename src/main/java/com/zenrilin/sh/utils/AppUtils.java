package com.zenrilin.sh.utils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.DisplayMetrics;
import android.view.View;

public class AppUtils {

	public static int getStatusBarHeight(Context context) {
		// Looked up by name among the platform's resources; returns 0 when no such dimen exists.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
	}

	/**
	 * Dark status bar icons on a light background, or the reverse; the other system UI flags
	 * already set are kept.
	 */
	public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
		View decor = activity.getWindow().getDecorView();
		int flags = decor.getSystemUiVisibility();
		if (dark) {
			// This flag asks for dark icons and only has an effect from API 23 on.
			flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		} else {
			flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		}
		decor.setSystemUiVisibility(flags);
	}

	public static String getBssId(Context context) {
		return wifiManager(context).getConnectionInfo().getBSSID();
	}

	/**
	 * The connected network's name as the system gives it, often in quotes; empty when unknown.
	 */
	public static String getWifiName(Context context) {
		String ssid = wifiManager(context).getConnectionInfo().getSSID();
		// Both null and the system's unknown marker become "".
		return ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid) ? "" : ssid;
	}

	private static WifiManager wifiManager(Context context) {
		// Uses the application context so the manager does not hold on to an activity.
		return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	public static DisplayMetrics getDensity(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	public static int dip2px(Context context, float dpValue) {
		// Adds 0.5 to round half up for positive values: 3dp at density 1.5 gives 4.5 + 0.5, which
		// becomes 5.
		return (int) (dpValue * getDensity(context).density + 0.5f);
	}

	/**
	 * 中国大陆手机号：1 开头，第二位 3-9，共 11 位
	 */
	public static boolean isMobileNO(String mobile) {
		// matches needs the whole string to fit, so 11 digits starting with 13 pass, and 12 digits
		// or a 12 prefix fail.
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}
}
