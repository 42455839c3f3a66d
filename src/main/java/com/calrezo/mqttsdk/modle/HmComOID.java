/*
 * Pairs each command name with a 16-bit numeric code, which getValue reads back.
 */
package com.calrezo.mqttsdk.modle;

public enum HmComOID {

    GW_GET_AES_KEY(0x0001),
    GW_GET_DEVICE_BASIC_INFORMATION(0x3000),
    GW_GET_SUB_SS(0x3005),
    GW_GET_SUB_GS(0x3006),
    GW_GET_SUB_SE(0x3007),
    GW_GET_BASIC(0x3010),
    GW_GET_WASH_SUB(0x3023),
    GW_GET_LINK_ALARM(0x3026),
    GW_GET_ALARM_TIMER(0x3028),
    GW_GET_NIGHT_LIGHT(0x302a);

    HmComOID(int _value) {
        this.value = _value;
    }

    int value;

    public int getValue() {
        return value;
    }
}
