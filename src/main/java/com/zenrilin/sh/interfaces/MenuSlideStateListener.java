package com.zenrilin.sh.interfaces;

/**
 * Receives the drawer's slide position and its offset in pixels on each change.
 */
public interface MenuSlideStateListener {
    void drawerStateChange(float slideOffset, int offsetPixels);
}
