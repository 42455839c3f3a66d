/*
 * Holds the app's external-storage folder paths and the integer type codes used to tell device
 * kinds apart.
 */
package com.zenrilin.sh.utils;

import android.os.Environment;

public class SHConstant {

    /**
     * Evaluated once, when the class is loaded.
     */
    public static final String fileRoot = Environment.getExternalStorageDirectory().getPath() + "/smartHome";
    public static final String appUpdate = fileRoot + "/APK/";


    public static final int DEV_GATEWAY = 0;
    public static final int DEV_SMOKE = 20;
    public static final int DEV_HUMITURE = 21;
    public static final int DEV_GAS = 22;
    public static final int DEV_URGENTBTN = 49;

}
