/*
 * Connects MyOrderActivity's tab bar, pager and right-hand label to its fields, and sends clicks
 * on that label and on the back view to its btnClick. unbind clears the three fields. The back
 * view has no field, so there is nothing to clear for it.
 */
package com.qualetia.plant.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;
import com.qualetia.plant.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mytab, "field 'mytab'");
        target.mytab = finder.castView(view, R.id.mytab, "field 'mytab'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        // tv_right is both stored as a field and given a click listener, so a single lookup serves
        // both.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'btnClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mytab = null;
        target.mViewPager = null;
        target.tvRight = null;
    }
}
