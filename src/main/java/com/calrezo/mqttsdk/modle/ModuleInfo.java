/*
 * Immutable record of one module's answer, holding its MAC, sender IP and mid; all three are fixed
 * in the constructor, with no setters.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 配网时应答的模组
 */
public class ModuleInfo {
    private String mac;
    private String moduleIP;
    private String mid;

    public ModuleInfo(String mac, String moduleIP, String mid) {
        this.mac = mac;
        this.moduleIP = moduleIP;
        this.mid = mid;
    }

    public String getMac() {
        return mac;
    }

    public String getModuleIP() {
        return moduleIP;
    }

    public String getMid() {
        return mid;
    }
}
