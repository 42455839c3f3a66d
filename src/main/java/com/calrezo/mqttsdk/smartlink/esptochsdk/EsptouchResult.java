/*
 * Immutable outcome of one Esptouch attempt, with every field fixed in the constructor.
 * EsptouchTask builds the failed outcome with a null bssid and a null address.
 */
package com.calrezo.mqttsdk.smartlink.esptochsdk;

import java.net.InetAddress;

/**
 * 一个设备的配网结果
 */
public class EsptouchResult implements IEsptouchResult {
    private final boolean suc;
    private final String bssid;
    private final InetAddress inetAddress;
    private final boolean cancelled;

    public EsptouchResult(boolean suc, String bssid, InetAddress inetAddress, boolean cancelled) {
        this.suc = suc;
        this.bssid = bssid;
        this.inetAddress = inetAddress;
        this.cancelled = cancelled;
    }

    @Override
    public boolean isSuc() {
        return suc;
    }

    @Override
    public String getBssid() {
        return bssid;
    }

    @Override
    public InetAddress getInetAddress() {
        return inetAddress;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public String toString() {
        // Prints all four fields, with nulls shown as null, e.g.
        // [suc:false,bssid:null,inetAddress:null,cancelled:true].
        return "[suc:" + suc + ",bssid:" + bssid + ",inetAddress:" + inetAddress + ",cancelled:" + cancelled + "]";
    }
}
