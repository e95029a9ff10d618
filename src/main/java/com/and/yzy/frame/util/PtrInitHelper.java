/*
 * Applies one shared pull-to-refresh setup to a PtrFrameLayout. It installs the library's classic
 * header as both the header view and a UI handler, so the header tracks pull progress.
 */
package com.and.yzy.frame.util;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新默认配置
 */
public class PtrInitHelper {
    public static void initPtr(Context context, PtrFrameLayout ptrFrame) {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        // false makes the refresh start when the finger is released past the threshold, not while
        // still pulling.
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);
        // Mostly horizontal drags are ignored, so horizontal scrollers inside the frame keep
        // working.
        ptrFrame.disableWhenHorizontalMove(true);
    }
}
