package com.calrezo.mqttsdk.modle;

/**
 * 调光开关的设置（目前没有可设置的项）
 */
public class HmDimimmerSwitch {
}
