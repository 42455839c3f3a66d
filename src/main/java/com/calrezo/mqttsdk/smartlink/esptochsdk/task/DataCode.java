package com.calrezo.mqttsdk.smartlink.esptochsdk.task;

/**
 * One byte of the Esptouch payload with its place in it, sent as the lengths of two datagrams:
 * 600 + index, then 1000 + the byte.
 */
public class DataCode implements ICodeData {
    public static final int INDEX_BASE = 600;
    public static final int DATA_BASE = 1000;
    private final char index;
    private final char data;

    public DataCode(char data, int index) {
        this.data = data;
        this.index = (char) index;
    }

    @Override
    public byte[] getBytes() {
        return new byte[]{(byte) index, (byte) data};
    }

    @Override
    public char[] getU8s() {
        // Index 3 holding 0x41 gives lengths 603 and 1065; data is 0 to 255 here, so the data
        // length stays within 1000 to 1255.
        return new char[]{(char) (INDEX_BASE + index), (char) (DATA_BASE + data)};
    }
}
