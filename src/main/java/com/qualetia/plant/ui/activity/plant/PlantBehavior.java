/*
 * Tints a bar from an AppBarLayout sibling in a CoordinatorLayout. It fades the bar's white
 * background in as the app bar scrolls, reaching full opacity at 170dp. At that point it switches
 * the title color and back icon. Unlike FooterBehavior, it leaves the title text alone and has no
 * share icon.
 */
package com.qualetia.plant.ui.activity.plant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.qualetia.plant.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

class PlantBehavior extends CoordinatorLayout.Behavior<View> {

    private Context mContext;
    private int mScrollY = 0;

    /**
     * CoordinatorLayout uses this constructor when the behavior is given in a layout attribute.
     */
    public PlantBehavior(Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        int maxHeight = DensityUtil.dp2px(170);
        int allScrollHeight = dependency.getHeight();
        int dependencyScrollHeight = (int) Math.abs(dependency.getY());
        float progress = dependencyScrollHeight / (float) allScrollHeight;
        // The absolute Y of the app bar is clamped to 170dp in pixels, so upward scrolling, which
        // gives a negative Y, still counts.
        mScrollY = (int) Math.min(maxHeight, (int) Math.abs(dependency.getY()));
        if (mScrollY > maxHeight) mScrollY = maxHeight;

        // Fade the bar background in from transparent as the app bar scrolls away
        int bgColor = ContextCompat.getColor(mContext, R.color.white) & 0x00ffffff;
        TextView title = child.findViewById(R.id.title);
        ImageView imBack = child.findViewById(R.id.back );
        // With a 2x screen density maxHeight is 340px, so a Y of -340 gives alpha 255 (opaque) and
        // a Y of -85 gives alpha 63.
        child.setBackgroundColor(
                ((mScrollY * 255 / maxHeight) << 24) | bgColor
        );

        // Only a fully reached 170dp switches to the light gray title and the second back icon.
        if (mScrollY < maxHeight) {
            title.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            imBack.setBackgroundResource(R.mipmap.back_stroke);
        } else {
            title.setTextColor(ContextCompat.getColor(mContext,R.color.light_gray));
            imBack.setBackgroundResource(R.mipmap.back_stroke_white);

        }
        return true;
    }

}
