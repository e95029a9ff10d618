/*
 * Binds the CountryActivity form screen: the toolbar, two lists (rv_service, rv_meal) and three
 * text inputs go into fields, and the sure button forwards clicks to btnClick. Every lookup is
 * required, so a missing id fails at bind time. unbind nulls the six fields but not the sure
 * button, which is never stored.
 */
package com.qualetia.plant.ui.activity.gallery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class CountryActivity$$ViewBinder<T extends CountryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.rv_service, "field 'rvService'");
        target.rvService = finder.castView(view, R.id.rv_service, "field 'rvService'");
        view = finder.findRequiredView(source, R.id.rv_meal, "field 'rvMeal'");
        target.rvMeal = finder.castView(view, R.id.rv_meal, "field 'rvMeal'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
        // sure is wired for clicks only, through a debouncing listener, so rapid repeat taps reach
        // btnClick once.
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
        target.rvService = null;
        target.rvMeal = null;
        target.etName = null;
        target.etPhone = null;
        target.etAddress = null;
    }
}
