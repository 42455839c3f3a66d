package com.calrezo.mqttsdk.modle;

/**
 * 一氧化碳报警器的设置（目前没有可设置的项）
 */
public class HmCo {
}
