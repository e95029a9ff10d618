/*
 * Binds MerchantActivity's toolbar and list views by resource id and clears both fields on unbind;
 * each lookup is required, so a layout missing either id fails during bind rather than later at
 * use.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class MerchantActivity$$ViewBinder<T extends MerchantActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
        target.mDataRecyclerview = finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views after unbind.
        target.mToolbar = null;
        target.mDataRecyclerview = null;
    }
}
