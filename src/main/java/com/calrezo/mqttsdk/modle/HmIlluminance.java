package com.calrezo.mqttsdk.modle;

/**
 * 光照强度传感器的设置（目前没有可设置的项）
 */
public class HmIlluminance {
}
