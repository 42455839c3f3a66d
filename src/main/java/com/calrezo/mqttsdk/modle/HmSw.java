package com.calrezo.mqttsdk.modle;

/**
 * 门窗开关的设置（目前没有可设置的项）
 */
public class HmSw {
}
