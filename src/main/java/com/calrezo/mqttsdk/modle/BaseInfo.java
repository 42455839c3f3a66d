/*
 * Holds one protocol frame and serializes it into a 12-byte header followed by the payload. The
 * six int fields each become two bytes in a fixed order: InfoType, DestinationID, sourceID, sn,
 * cmd and len. Each field contributes only the first two bytes that HmUtils.byteLength returns for
 * it. The setters do not keep len and data consistent, so toByte depends on the caller setting
 * both.
 */
package com.calrezo.mqttsdk.modle;

import com.calrezo.utils.HmUtils;

import java.util.Arrays;

public class BaseInfo {
    private int InfoType;
    private int DestinationID;
    private int sourceID;
    private int sn;
    private int cmd;
    private int len;
    private byte[] data;

    @Override
    public String toString() {
        return "BaseInfo{" +
                "InfoType=" + InfoType +
                ", DestinationID=" + DestinationID +
                ", sourceID=" + sourceID +
                ", sn=" + sn +
                ", cmd=" + cmd +
                ", len=" + len +
                ", data=" + Arrays.toString(data) +
                '}';
    }

    public byte[] toByte() {
        // The size comes from len, but the copy loop runs over data.length, so data must be
        // non-null and no longer than len. For example, len 3 with a 3-byte payload gives 15 bytes
        // with the payload at indices 12 to 14. A shorter data leaves trailing zero bytes.
        byte[] by = new byte[12 + len];
        byte[] infoBytes = HmUtils.byteLength(InfoType);
        byte[] destBytes = HmUtils.byteLength(DestinationID);
        byte[] sourceBytes = HmUtils.byteLength(sourceID);
        byte[] snBytes = HmUtils.byteLength(sn);
        byte[] cmdBytes = HmUtils.byteLength(cmd);
        byte[] lenBytes = HmUtils.byteLength(len);

        by[0] = infoBytes[0];
        by[1] = infoBytes[1];
        by[2] = destBytes[0];
        by[3] = destBytes[1];
        by[4] = sourceBytes[0];
        by[5] = sourceBytes[1];
        by[6] = snBytes[0];
        by[7] = snBytes[1];
        by[8] = cmdBytes[0];
        by[9] = cmdBytes[1];
        by[10] = lenBytes[0];
        by[11] = lenBytes[1];
        for (int i = 0; i < data.length; i++) {
            by[12 + i] = data[i];
        }
        return by;
    }


    public int getInfoType() {
        return InfoType;
    }

    public void setInfoType(int infoType) {
        InfoType = infoType;
    }

    public int getDestinationID() {
        return DestinationID;
    }

    public void setDestinationID(int destinationID) {
        DestinationID = destinationID;
    }

    public int getSourceID() {
        return sourceID;
    }

    public void setSourceID(int sourceID) {
        this.sourceID = sourceID;
    }

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
