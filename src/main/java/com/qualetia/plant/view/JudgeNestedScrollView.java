/*
 * NestedScrollView that stops intercepting a gesture once it has moved further horizontally than
 * vertically from its touch-down point, so horizontally scrolling children get those events.
 */
package com.qualetia.plant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/** 横向滑动交给子 View (如 ViewPager), 竖向才拦截的 NestedScrollView */
public class JudgeNestedScrollView extends NestedScrollView {

    private float downX, downY;

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
            // Compares the total offset from the down point, not the per-event change; vertical
            // drags fall through to normal NestedScrollView handling.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
