/*
 * Integer codes for the connection states, plus a lookup that turns a code back into its
 * constant's name for logging.
 */
package com.calrezo.mqttsdk;

/**
 * The states of HmService's MQTT connection.
 */
public class HmMQTTConnectionConstants {
    public static final int STATE_NONE = 846751924;
    /** Connecting failed or the connection was lost; NetworkManage reconnects from here. */
    public static final int STATE_CONNECTION_FAILED = 846751925;
    public static final int STATE_CONNECTING = 846751926;
    public static final int STATE_CONNECTED = 846751927;
    public static final int STATE_DISCONNECTED = 846751928;

    /**
     * Any code outside the five constants, such as 0, yields UNKNOWN_STATE rather than an
     * exception.
     */
    public static String resolveStateName(int state) {
        switch (state) {
            case STATE_NONE:
                return "STATE_NONE";
            case STATE_CONNECTION_FAILED:
                return "STATE_CONNECTION_FAILED";
            case STATE_CONNECTING:
                return "STATE_CONNECTING";
            case STATE_CONNECTED:
                return "STATE_CONNECTED";
            case STATE_DISCONNECTED:
                return "STATE_DISCONNECTED";
            default:
                return "UNKNOWN_STATE";
        }
    }
}
