/*
 * Lets an adapter send a data object and an int code back to the screen that hosts it.
 */
package com.and.yzy.frame.adapter;

/**
 * 适配器向页面回传数据
 */
public interface AdapterCallback {
    void adapterInfotoActiity(Object data, int what);
}
