// Stand-in for FlowingDrawer 2.0: a frame whose FlowingMenuLayout child is shown once the menu is opened; opening tells
// the listener of the slide and the state. The elastic drawing is not rebuilt.
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ElasticDrawer extends FrameLayout {
    public static final int TOUCH_MODE_BEZEL = 1;
    public static final int STATE_CLOSED = 0;
    public static final int STATE_OPEN = 8;

    private int touchMode = TOUCH_MODE_BEZEL;
    private int drawerState = STATE_CLOSED;
    private OnDrawerStateChangeListener listener;

    public ElasticDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnDrawerStateChangeListener {
        void onDrawerStateChange(int oldState, int newState);

        void onDrawerSlide(float openRatio, int offsetPixels);
    }

    /**
     * Only stored here; no touch opens the menu in this stub.
     */
    public void setTouchMode(int mode) {
        touchMode = mode;
    }

    public void setOnDrawerStateChangeListener(OnDrawerStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        menu().setVisibility(View.GONE);
    }

    private View menu() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlowingMenuLayout) {
                return getChildAt(i);
            }
        }
        throw new IllegalStateException("FlowingDrawer needs a FlowingMenuLayout child");
    }

    /**
     * Shows the menu at once with a single slide report of ratio 1, whereas FlowingDrawer animates
     * the opening and reports intermediate ratios and states.
     */
    public void openMenu() {
        setState(STATE_OPEN, 1f);
    }

    private void setState(int state, float ratio) {
        int oldState = drawerState;
        drawerState = state;
        View menu = menu();
        menu.setVisibility(state == STATE_OPEN ? View.VISIBLE : View.GONE);
        menu.bringToFront();
        if (listener != null) {
            listener.onDrawerSlide(ratio, (int) (ratio * menu.getWidth()));
            listener.onDrawerStateChange(oldState, state);
        }
    }
}
