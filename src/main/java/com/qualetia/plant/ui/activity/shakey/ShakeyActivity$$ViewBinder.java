/*
 * Looks up the toolbar and the result text view by id in the given source and stores them in the
 * activity's fields; unbind clears both fields so the activity stops holding the views.
 */
package com.qualetia.plant.ui.activity.shakey;

import android.view.View;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class ShakeyActivity$$ViewBinder<T extends ShakeyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field description passed here lets a missing view be reported by the field name that
        // needed it.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
        target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.tvResult = null;
    }
}
