package com.calrezo.mqttsdk.modle;

/**
 * 人体红外传感器的设置（目前没有可设置的项）
 */
public class HmPir {
}
