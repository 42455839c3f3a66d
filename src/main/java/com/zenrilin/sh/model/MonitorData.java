/*
 * Holds a log time, scaled on read, and a message type.
 */
package com.zenrilin.sh.model;

public class MonitorData {
    private long logtime;
    private int msgtype;

    public long getLogtime() {
        // Returns the stored value times 1000, so a stored 5 reads back as 5000.
        return 1000L*logtime;
    }

    public void setLogtime(long logtime) {
        this.logtime = logtime;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }
}
