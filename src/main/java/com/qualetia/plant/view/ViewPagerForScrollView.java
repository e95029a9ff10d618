/*
 * ViewPager whose height follows the page view registered for the current index, measured at its
 * natural height. Callers register pages with setObjectForPosition and call resetHeight when the
 * page changes.
 */
package com.qualetia.plant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/** 高度随当前页内容变化的 ViewPager (放在 ScrollView 里) */
public class ViewPagerForScrollView extends ViewPager {

    private Map<Integer, View> mChildrenViews = new HashMap<>();
    private int mCurrent;

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For a position that has no registered view, the default ViewPager measurement applies.
     */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }

    public void resetHeight(int current) {
        mCurrent = current;
        // A new layout pass is needed for the new page's height to take effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(mCurrent);
        if (child != null) {
            // Measured with an unspecified height so the child reports its full content height,
            // which then becomes the pager's exact height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
