/*
 * Connects the supply order screen's views to its activity. bind finds the tab layout, view pager
 * and right-hand text view by id and casts each into the target's fields. It also routes clicks on
 * the text view to the activity's btnClick, and unbind nulls all three fields.
 */
package com.qualetia.plant.ui.activity.order.supply;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;
import com.qualetia.plant.R;

public class MySupplyOrderActivity$$ViewBinder<T extends MySupplyOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.mytab, "field 'mytab'");
        target.mytab = (TabLayout) finder.castView(view, R.id.mytab, "field 'mytab'");
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        // If the id is missing, findRequiredView fails with this description, which names both the
        // field and the click method that depend on it.
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'btnClick'");
        target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // The listener hands the clicked view to btnClick, which branches on its id.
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
