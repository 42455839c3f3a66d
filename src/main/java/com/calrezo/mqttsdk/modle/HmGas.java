package com.calrezo.mqttsdk.modle;

/**
 * 燃气报警器的设置（目前没有可设置的项）
 */
public class HmGas {
}
