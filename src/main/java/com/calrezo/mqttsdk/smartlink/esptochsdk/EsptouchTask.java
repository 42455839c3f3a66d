package com.calrezo.mqttsdk.smartlink.esptochsdk;

import android.content.Context;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * 乐鑫 Esptouch 配网任务
 */
public class EsptouchTask implements IEsptouchTask {
    private final String apSsid;
    private final String apBssid;
    private final String apPassword;
    private final int timeoutMillisecond;
    private volatile boolean cancelled;
    private IEsptouchListener listener;

    public EsptouchTask(String apSsid, String apBssid, String apPassword, boolean isSsidHidden, int timeoutMillisecond, Context context) {
        this.apSsid = apSsid;
        this.apBssid = apBssid;
        this.apPassword = apPassword;
        this.timeoutMillisecond = timeoutMillisecond;
    }

    @Override
    public void interrupt() {
        cancelled = true;
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public IEsptouchResult executeForResult() throws RuntimeException {
        return executeForResults(1).get(0);
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) throws RuntimeException {
        List<IEsptouchResult> results = new ArrayList<>();
        results.add(new EsptouchResult(false, null, null, cancelled));
        return results;
    }

    static class EsptouchResult implements IEsptouchResult {
        private final boolean suc;
        private final String bssid;
        private final InetAddress inetAddress;
        private final boolean cancelled;

        EsptouchResult(boolean suc, String bssid, InetAddress inetAddress, boolean cancelled) {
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
            return "[suc:" + suc + ",bssid:" + bssid + ",inetAddress:" + inetAddress + ",cancelled:" + cancelled + "]";
        }
    }
}
