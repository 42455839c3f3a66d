/*
 * Paging pair that can only be written; neither offset nor limit has a getter.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 报警列表的分页：起始和条数
 */
public class HelpBean {
    private int offset;
    private int limit;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
