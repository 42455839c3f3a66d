package com.calrezo.mqttsdk.modle;

/**
 * SOS 紧急按钮的设置（目前没有可设置的项）
 */
public class HmSos {
}
