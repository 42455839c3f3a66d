package com.calrezo.mqttsdk.modle;

/**
 * 烟雾报警器的设置（目前没有可设置的项）
 */
public class HmSmoke {
}
