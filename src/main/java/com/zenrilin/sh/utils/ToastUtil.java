/*
 * Shows short toasts through the application context; the resource overload resolves the string
 * and delegates to the text overload.
 */
package com.zenrilin.sh.utils;

import android.widget.Toast;

import com.zenrilin.sh.App;

public class ToastUtil {

	public static void show(String msg) {
		Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
	}

	public static void show(int resId) {
		show(App.getInstance().getString(resId));
	}
}
