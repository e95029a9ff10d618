/*
 * Tints a child view of a CoordinatorLayout as an AppBarLayout moves: layoutDependsOn links the
 * child to the app bar, and each change of the bar's position calls onDependentViewChanged, which
 * fades in a white background and swaps the title color and back icon once the bar has moved 170
 * dp.
 */
package com.qualetia.plant.ui.activity.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.qualetia.plant.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

class FooterBehavior extends CoordinatorLayout.Behavior<View> {

    private int mScrollY = 0;
    private Context mContext;
    public FooterBehavior(Context context , AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Any AppBarLayout sibling counts as the dependency, so its moves drive
        // onDependentViewChanged.
        return dependency instanceof AppBarLayout;
    }
    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        int max = DensityUtil.dp2px(170);
        float percent1 = Math.abs(dependency.getY())/dependency.getHeight();
        int percent = (int) percent1;
        int newScrollY = (int) (Math.min(max,Math.abs(dependency.getY())));
        mScrollY = newScrollY > max ? max : newScrollY;
        int baseColor = ContextCompat.getColor(mContext, R.color.white) & 0x00FFFFFF;
        // Background alpha grows with the scroll distance, fully opaque at max
        int targetAlpha = mScrollY * 255 / max;
        TextView titleTv = child.findViewById(R.id.title);
        ImageView backIv = child.findViewById(R.id.back);
        // Alpha goes into the top byte of the white RGB; for example, if max is 510 px, an offset
        // of 255 gives alpha 127.
        int targetColor = baseColor | targetAlpha << 24;
        child.setBackgroundColor(targetColor);

        // mScrollY reaches max only once the bar has moved at least 170 dp.
        if(mScrollY<max) {
            titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            backIv.setBackgroundResource(R.mipmap.back_stroke);
        }else{
            titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_gray));
            backIv.setBackgroundResource(R.mipmap.back_stroke_white);
        }
        return true;
    }
}
