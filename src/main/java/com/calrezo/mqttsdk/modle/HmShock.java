package com.calrezo.mqttsdk.modle;

/**
 * 震动传感器的设置（目前没有可设置的项）
 */
public class HmShock {
}
