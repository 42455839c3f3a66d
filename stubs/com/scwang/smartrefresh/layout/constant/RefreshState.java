// Stand-in for SmartRefreshLayout 1.1: the states of a refresh layout.
package com.scwang.smartrefresh.layout.constant;

/**
 * SmartRefreshLayout has more states, such as RefreshFinish and LoadFinish.
 */
public enum RefreshState {
    None, Refreshing, Loading
}
