/*
 * Callbacks fired when a swipe refresh starts and when it finishes.
 */
package com.qualetia.plant.ui.listener;

public interface OnSwipeRefreshListener {
    /**正在刷新*/
    void onRefreshing();
    /**结束刷新*/
    void onRefreshFinish();
}
