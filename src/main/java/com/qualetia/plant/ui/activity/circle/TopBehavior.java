/*
 * Fades in a top bar as the AppBarLayout it depends on scrolls away. Each time the dependency
 * moves, onDependentViewChanged clamps the scrolled distance to 170 dp, stores it in mScrollY and
 * turns it into the background's alpha. It also switches the child's title, back icon and add text
 * between a light style over the header and a dark one once the bar is fully scrolled. The child
 * must contain views with the ids title, back and add_topic.
 */
package com.qualetia.plant.ui.activity.circle;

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

class TopBehavior extends CoordinatorLayout.Behavior<View> {
    private Context mContext;
    private int mScrollY = 0;

    /**
     * The (Context, AttributeSet) constructor lets the behavior be named from a layout file.
     */
    public TopBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        int maxScroll = (int) DensityUtil.dp2px(170);
        int percentage = (int) (Math.abs(dependency.getY()) / (float) dependency.getHeight());
        float y = Math.abs(dependency.getY());

        y = Math.min(maxScroll, y);
        if (y > maxScroll) {
            y = maxScroll;
        }

        mScrollY = (int) y;
        int baseColor = ContextCompat.getColor(mContext, R.color.white) & 0x00ffffff;
        TextView title = (TextView) child.findViewById(R.id.title);
        ImageView back = (ImageView) child.findViewById(R.id.back);
        TextView add = (TextView) child.findViewById(R.id.add_topic);
        // The alpha goes into the top byte, over the RGB bits of R.color.white. At half of
        // maxScroll, y*255/maxScroll is 127, which gives alpha 0x7F.
        child.setBackgroundColor(((mScrollY * 255 / maxScroll) << 24) | baseColor);
        // Below the full 170 dp the title stays hidden; it appears only once the bar is fully
        // opaque.
        if (mScrollY < maxScroll) {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.light_gray));
            title.setVisibility(View.GONE);
            title.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            back.setBackgroundResource(R.mipmap.tool_white_back);
            add.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            title.setVisibility(View.VISIBLE);
            title.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            back.setBackgroundResource(R.mipmap.tool_back);
            add.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }

        return true;
    }
}
