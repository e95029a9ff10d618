/*
 * Connects the views of a MySupplyActivity layout to the activity's fields and routes clicks on
 * three row containers to its btnClick handler. bind looks up each view by resource id in the
 * source, casts it when the field has a narrower type, and stores it on the target. It then
 * attaches one debouncing click listener to each container. unbind nulls the same nine view
 * fields, so bind must run before the activity reads them.
 */
package com.qualetia.plant.ui.activity.market;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MySupplyActivity$$ViewBinder <T extends MySupplyActivity>implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
                // findRequiredView fails instead of returning null when the id is missing; the
                // quoted field name goes into that error message.
                View view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        // castView checks the found view against the field's declared type, here Toolbar, and
        // reports the same field name if the type does not match.
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
        target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
        view = finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
        target.mDataRecyclerview = finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
        view = finder.findRequiredView(source, R.id.tv_up, "field 'tvUp'");
        target.tvUp = finder.castView(view, R.id.tv_up, "field 'tvUp'");
        view = finder.findRequiredView(source, R.id.view_up, "field 'viewUp'");
        // Plain View fields need no cast, so the found view is stored directly.
        target.viewUp = view;
        view = finder.findRequiredView(source, R.id.tv_down, "field 'tvDown'");
        target.tvDown = finder.castView(view, R.id.tv_down, "field 'tvDown'");
        view = finder.findRequiredView(source, R.id.view_down, "field 'viewDown'");
        target.viewDown = view;
        view = finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot'");
        target.tvHot = finder.castView(view, R.id.tv_hot, "field 'tvHot'");
        view = finder.findRequiredView(source, R.id.view_hot, "field 'viewHot'");
        target.viewHot = view;
        // All three containers call the same btnClick method, which tells them apart by the
        // clicked view's id.
        view = finder.findRequiredView(source, R.id.rl_up, "method 'btnClick'");
        // The debouncing listener ignores a second click that arrives before the first one has
        // been handled, so a fast double tap calls btnClick only once.
        view .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.btnClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.rl_down, "method 'btnClick'");
        view .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.btnClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.rl_hot, "method 'btnClick'");
        view .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.btnClick(p0);
            }

        });
    }

    @Override
    public void unbind(T target) {
                // Only the view fields are cleared here; the click listeners set in bind stay
                // attached to their views.
                target.mToolbar = null;
        target.mPtrFrame = null;
        target.mDataRecyclerview = null;
        target.tvUp = null;
        target.viewUp = null;
        target.tvDown = null;
        target.viewDown = null;
        target.tvHot = null;
        target.viewHot = null;
    }
}
