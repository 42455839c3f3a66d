package com.calrezo.mqttsdk.modle;

/**
 * 情景面板的设置（目前没有可设置的项）
 */
public class HmSituationSwitch {
}
