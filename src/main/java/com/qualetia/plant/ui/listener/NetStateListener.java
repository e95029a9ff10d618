package com.qualetia.plant.ui.listener;

/***
 * 网络状态监听器
 */
public interface NetStateListener {

    //当网络发生改变时回调
    void onNetChanged(boolean connected);

}
