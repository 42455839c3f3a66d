package com.calrezo.mqttsdk.modle;

/**
 * 红外遥控的设置（目前没有可设置的项）
 */
public class HmRC {
}
