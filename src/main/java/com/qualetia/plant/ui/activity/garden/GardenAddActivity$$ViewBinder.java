/*
 * Connects GardenAddActivity to its layout. It finds each required view by id, casts it into the
 * matching field, and routes clicks on ly_plant, ly_time and sure to btnClick. unbind clears the
 * four view fields, while the click listeners stay on the views.
 */
package com.qualetia.plant.ui.activity.garden;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class GardenAddActivity$$ViewBinder<T extends GardenAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // so a missing id breaks binding at once rather than later.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
        target.pic = finder.castView(view, R.id.pic, "field 'pic'");
        view = finder.findRequiredView(source, R.id.tv_plant, "field 'tvPlant'");
        target.tvPlant = finder.castView(view, R.id.tv_plant, "field 'tvPlant'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.ly_plant, "method 'btnClick'");
        // DebouncingOnClickListener ignores further debounced clicks until the main thread runs
        // again after this one, so a fast double tap calls btnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_time, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sure, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.pic = null;
        target.tvPlant = null;
        target.tvTime = null;
    }
}
