/*
 * Picks a Smartlink implementation from a numeric device sort: 100 and 1044 use Esptouch, 770 uses
 * LT, 1042 and 1043 use Manipulator.
 */
package com.calrezo.mqttsdk.smartlinkutils;

import android.content.Context;

/**
 * @desc SmartlinkFactory
 */

public class SmartlinkFactory {

    public static Smartlink getSmartlink(Context context, int deviceSort, ConfigCallback configCallback) {
        Smartlink smartlink;
        switch (deviceSort) {
            case 100:
            case 1044:
                smartlink = new EsptouchSmartlink(context, configCallback);
                break;
            case 770:
                smartlink = new LTSmartlink(context, configCallback);
                break;
            case 1042:
            case 1043:
                smartlink = new ManipulatorSmartlink(context, configCallback);
                break;
            // Every other value, such as 0 or -1, falls back to LTSmartlink, so this method never
            // returns null.
            default:
                smartlink = new LTSmartlink(context, configCallback);
                break;
        }
        return smartlink;
    }
}
