package com.calrezo.mqttsdk.modle;

/**
 * 空气质量传感器的设置（目前没有可设置的项）
 */
public class HmAir {
}
