package com.calrezo.mqttsdk.modle;

/**
 * 灯头的设置（目前没有可设置的项）
 */
public class HmLampHolder {
}
