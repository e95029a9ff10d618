/*
 * A ViewPager that still runs every touch event through normal paging first. It then reports drags
 * that have moved more vertically than horizontally as not consumed.
 */
package com.qualetia.plant.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class HitViewpager extends ViewPager {
    private float mDownX;
    private float mDownY;

    public HitViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // Mostly vertical drags are reported as not consumed so a parent can handle them.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag =super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:{
                // The down point is the reference for every later move in the same gesture.
                mDownY=event.getY();
                mDownX=event.getX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveY = event.getY();
                float moveX = event.getX();
                float Y = Math.abs(moveY-mDownY);
                float X = Math.abs(moveX-mDownX);
                // This uses total distance from the down point, not per-move deltas. Moving 30 px
                // down and 10 px across gives 30-10 > 0, so false is returned. Equal distances
                // keep the pager's own result.
                if((Y-X)>0) flag=false;
                break;
            }
        }
        return flag;
    }
}
