package com.zenrilin.sh.interfaces;

/**
 * Receives a drawer slide position together with its new state on each change.
 */
public interface MenuSlideStateListener {
    void drawerStateChange(float slideOffset, int newState);
}
