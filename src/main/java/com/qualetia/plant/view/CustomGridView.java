/*
 * GridView that measures to its full content height, so inside a ScrollView every row is shown
 * instead of scrolling.
 */
package com.qualetia.plant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** 在 ScrollView 里全部展开的 GridView */
public class CustomGridView extends GridView {

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large limit lets GridView size to all rows; the shift keeps
        // the size within the bits a MeasureSpec can hold.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
