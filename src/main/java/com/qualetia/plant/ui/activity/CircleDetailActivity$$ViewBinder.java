/*
 * Copies the three views the circle detail screen needs (toolbar, pull-to-refresh frame and
 * comment list) from the inflated layout into the activity's package-visible fields, and clears
 * them again on unbind. Each lookup is required, so a missing id fails during bind with the quoted
 * field name in the message.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CircleDetailActivity$$ViewBinder<T extends CircleDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView converts the found view to the type of the field it is assigned to, so a layout
        // whose id points at a different widget class fails here.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
        target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
        view = finder.findRequiredView(source, R.id.circle_comment, "field 'expandableListView'");
        target.expandableListView = finder.castView(view, R.id.circle_comment, "field 'expandableListView'");
    }

    /**
     * Nulls exactly the fields set in bind so the activity stops referencing its views after
     * teardown.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mPtrFrame = null;
        target.expandableListView = null;
    }
}
