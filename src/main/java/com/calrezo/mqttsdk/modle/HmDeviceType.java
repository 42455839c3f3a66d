/*
 * Maps device kinds to fixed integer codes and back: each constant is built with its code,
 * getValue reads it out, and getHmDeviceType turns a code into its constant through one switch.
 * Zigbee-named constants use codes from 0x0001 to 0x0046 and Wi-Fi-named ones from 0x0064 up to
 * 0x0801, with gaps such as 0x000b and 0x000d to 0x0010 left without a constant.
 */
package com.calrezo.mqttsdk.modle;

/**
 * Constants are declared in rising code order, so ordinal() and compareTo follow the codes, but
 * ordinals are not the codes: DEVICE_ZIGBEE_RGBW has ordinal 10 and code 0x000c, which is 12,
 * because 0x000b is skipped.
 */
public enum  HmDeviceType {
     DEVICE_ZIGBEE_RGB(0x0001),
     DEVICE_ZIGBEE_ONE_ONOFF(0x0002),
     DEVICE_ZIGBEE_TWO_ONOFF(0x0003),
     DEVICE_ZIGBEE_THREE_ONOFF(0x0004),
     DEVICE_ZIGBEE_RC(0x0005),
     DEVICE_ZIGBEE_RELAY(0x0006),
     DEVICE_ZIGBEE_DIMIMMER_SWITCH(0x0007),
     DEVICE_ZIGBEE_LAMP_HOLDER(0x0008),
     DEVICE_ZIGBEE_SITUATION_SWITCH(0x0009),
     DEVICE_ZIGBEE_FOUR_LIGHT(0x000a),
     DEVICE_ZIGBEE_RGBW(0x000c),
     DEVICE_ZIGBEE_DOORS(0x0011),
     DEVICE_ZIGBEE_WATER(0x0012),
     DEVICE_ZIGBEE_PIR(0x0013),
     DEVICE_ZIGBEE_SMOKE(0x0014),
     DEVICE_ZIGBEE_THP(0x0015),
     DEVICE_ZIGBEE_GAS(0x0016),
     DEVICE_ZIGBEE_SOUND_AND_LIGHT_ALARM(0x0017),
     DEVICE_ZIGBEE_CO(0x0018),
     DEVICE_ZIGBEE_ILLUMINANCE(0x0019),
     DEVICE_ZIGBEE_AIR(0x001a),
     DEVICE_ZIGBEE_THERMOSTAT(0x001b),
     DEVICE_ZIGBEE_SHOCK(0x001c),
     DEVICE_ZIGBEE_SOS(0x0031),
     DEVICE_ZIGBEE_SW(0x0032),
     DEVICE_ZIGBEE_PLUGIN(0x0043),
     DEVICE_ZIGBEE_METRTING_PLUGIN(0x0044),
     DEVICE_ZIGBEE_CURTAIN_CONTROLLER(0x0045),
     DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK(0x0046),
     DEVICE_WIFI_RC(0x0064),
     DEVICE_WIFI_GATEWAY(0x0301),
     DEVICE_WIFI_GATEWAY_HS1GW_NEW(0x0302),
     DEVICE_WIFI_GATEWAY_HS2GW(0x0303),
     DEVICE_WIFI_PLUGIN(0x0411),
     DEVICE_WIFI_METRTING_PLUGIN(0x0412),
     DEVICE_WIFI_AIR(0x0413),
     DEVICE_WIFI_GAS(0x0414),
     DEVICE_WIFI_IPC(0x0801);
    /**
     * Holds the code passed to the constructor; nothing in this enum writes it afterwards.
     */
    int value;
    /**
     * Runs once per constant when the enum class is initialized, storing that constant's code.
     */
    HmDeviceType(int value) {
        this.value = value;
    }

    /**
     * Returns the stored code as a plain int, for example 0x0301, which is 769, for
     * DEVICE_WIFI_GATEWAY.
     */
    public int getValue() {
        return value;
    }
    /**
     * Finds a constant by switching on the code rather than by reading the constants' value
     * fields, so every case must repeat the code given to its constant: a new constant needs both
     * a constructor argument and a matching case, or its code comes back null. As the cases stand,
     * each constant round-trips, so t.getHmDeviceType(t.getValue()) returns t. The method is per
     * instance, but the receiver plays no part: DEVICE_ZIGBEE_RGB.getHmDeviceType(0x0412) returns
     * DEVICE_WIFI_METRTING_PLUGIN.
     */
    public HmDeviceType getHmDeviceType(int type){
        HmDeviceType hmDeviceType;
        // Java rejects duplicate case labels at compile time, so each code can map to at most one
        // constant here.
        switch (type){
            case 0x0001:
                hmDeviceType = DEVICE_ZIGBEE_RGB;
                break;
            case 0x0002:
                hmDeviceType = DEVICE_ZIGBEE_ONE_ONOFF;
                break;
            case 0x0003:

                hmDeviceType = DEVICE_ZIGBEE_TWO_ONOFF;
                break;
            case 0x0004:

                hmDeviceType = DEVICE_ZIGBEE_THREE_ONOFF;
                break;
            case 0x0005:

                hmDeviceType = DEVICE_ZIGBEE_RC;
                break;
            case 0x0006:

                hmDeviceType = DEVICE_ZIGBEE_RELAY;
                break;
            case 0x0007:

                hmDeviceType = DEVICE_ZIGBEE_DIMIMMER_SWITCH;
                break;
            case 0x0008:

                hmDeviceType = DEVICE_ZIGBEE_LAMP_HOLDER;
                break;
            case 0x0009:

                hmDeviceType = DEVICE_ZIGBEE_SITUATION_SWITCH;
                break;
            case 0x000a:

                hmDeviceType = DEVICE_ZIGBEE_FOUR_LIGHT;
                break;
            case 0x000c:
                hmDeviceType = DEVICE_ZIGBEE_RGBW;
                break;
            case 0x0011:

                hmDeviceType = DEVICE_ZIGBEE_DOORS;
                break;
            case 0x0012:

                hmDeviceType = DEVICE_ZIGBEE_WATER;
                break;
            case 0x0013:

                hmDeviceType = DEVICE_ZIGBEE_PIR;
                break;
            case 0x0014:

                hmDeviceType = DEVICE_ZIGBEE_SMOKE;
                break;
            case 0x0015:

                hmDeviceType = DEVICE_ZIGBEE_THP;
                break;
            case 0x0016:

                hmDeviceType = DEVICE_ZIGBEE_GAS;
                break;
            case 0x0017:

                hmDeviceType = DEVICE_ZIGBEE_SOUND_AND_LIGHT_ALARM;
                break;
            case 0x0018:

                hmDeviceType = DEVICE_ZIGBEE_CO;
                break;
            case 0x0019:

                hmDeviceType = DEVICE_ZIGBEE_ILLUMINANCE;
                break;
            case 0x001a:

                hmDeviceType = DEVICE_ZIGBEE_AIR;
                break;
            case 0x001b:

                hmDeviceType = DEVICE_ZIGBEE_THERMOSTAT;
                break;
            case 0x001c:

                hmDeviceType = DEVICE_ZIGBEE_SHOCK;
                break;
            case 0x0031:

                hmDeviceType = DEVICE_ZIGBEE_SOS;
                break;
            case 0x0032:

                hmDeviceType = DEVICE_ZIGBEE_SW;
                break;
            case 0x0043:

                hmDeviceType = DEVICE_ZIGBEE_PLUGIN;
                break;
            case 0x0044:

                hmDeviceType = DEVICE_ZIGBEE_METRTING_PLUGIN;
                break;
            case 0x0045:

                hmDeviceType = DEVICE_ZIGBEE_CURTAIN_CONTROLLER;
                break;
            case 0x0046:
                hmDeviceType = DEVICE_ZIGBEE_INTELLIGENT_DOOR_LOCK;
                break;
            case 0x0064:

                hmDeviceType = DEVICE_WIFI_RC;
                break;
            case 0x0301:

                hmDeviceType = DEVICE_WIFI_GATEWAY;
                break;
            case 0x0302:

                hmDeviceType = DEVICE_WIFI_GATEWAY_HS1GW_NEW;
                break;
            case 0x0303:

                hmDeviceType = DEVICE_WIFI_GATEWAY_HS2GW;
                break;
            case 0x0411:

                hmDeviceType = DEVICE_WIFI_PLUGIN;
                break;
            case 0x0412:

                hmDeviceType = DEVICE_WIFI_METRTING_PLUGIN;
                break;
            case 0x0413:

                hmDeviceType = DEVICE_WIFI_AIR;
                break;
            case 0x0414:

                hmDeviceType = DEVICE_WIFI_GAS;
                break;
            case 0x0801:
                hmDeviceType = DEVICE_WIFI_IPC;
                break;
            // Any code without a case, including 0, negatives and 0x000b, yields null: unknown.
            default:
                hmDeviceType = null;
        }
        // Callers get null for any code the switch does not list, so they must check the result
        // before calling methods on it, such as getValue.
        return hmDeviceType;
    }
}
