// Stand-in for SmartRefreshLayout 1.1: a frame around the list; a pull (autoRefresh) or an end-of-list drag (autoLoadMore) sets
// the state and tells the listener, and the finish calls end it. No gesture is drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshState state = RefreshState.None;
    private OnMultiPurposeListener listener;
    private boolean enableLoadMore;
    private boolean noMoreData;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    public boolean autoRefresh() {
        if (state != RefreshState.None) {
            return false;
        }
        state = RefreshState.Refreshing;
        if (listener != null) {
            // The listener runs synchronously inside this call, whereas SmartRefreshLayout first
            // animates the header and calls onRefresh later.
            listener.onRefresh(this);
        }
        return true;
    }

    public boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore || noMoreData) {
            return false;
        }
        state = RefreshState.Loading;
        if (listener != null) {
            listener.onLoadMore(this);
        }
        return true;
    }

    /**
     * Ends the state at once, whereas SmartRefreshLayout's finishRefresh() may wait a short delay
     * and animates the header back.
     */
    public RefreshLayout finishRefresh() {
        state = RefreshState.None;
        return this;
    }

    public RefreshLayout finishLoadMore() {
        state = RefreshState.None;
        return this;
    }
}
