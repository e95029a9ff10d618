/*
 * Detects the soft keyboard opening and closing by comparing the root view height with the visible
 * window frame after each layout pass. Registered listeners are notified only when that state
 * flips.
 */
package com.qualetia.plant.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听软键盘弹出/收起
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardHidden();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // The part of the root view that lies outside the visible frame is taken as the keyboard
        // height.
        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // The threshold is 100dp; at density 3 a gap over 300px counts as open, so smaller insets
        // are not read as a keyboard.
        boolean opened = heightDiff > 100 * activityRootView.getResources().getDisplayMetrics().density;
        // Global layout fires often; returning when the state is unchanged keeps listeners from
        // repeated calls.
        if (opened == isSoftKeyboardOpened) return;
        isSoftKeyboardOpened = opened;
        for (SoftKeyboardStateListener l : listeners) {
            if (opened) l.onSoftKeyboardOpened(heightDiff);
            else l.onSoftKeyboardHidden();
        }
    }

    /**
     * A listener added later hears nothing until the state next flips.
     */
    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
