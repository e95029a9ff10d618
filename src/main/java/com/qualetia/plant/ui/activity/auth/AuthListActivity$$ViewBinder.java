/*
 * Binds the certification list screen: the toolbar and the two status labels go into fields, and
 * the ly_person and ly_com rows both forward clicks to btnClick, which uses the view id to choose
 * between them. Missing ids fail at bind time, and unbind clears the three fields.
 */
package com.qualetia.plant.ui.activity.auth;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class AuthListActivity$$ViewBinder<T extends AuthListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_person_status, "field 'tvPersonStatus'");
        target.tvPersonStatus = finder.castView(view, R.id.tv_person_status, "field 'tvPersonStatus'");
        view = finder.findRequiredView(source, R.id.tv_com_status, "field 'tvComStatus'");
        target.tvComStatus = finder.castView(view, R.id.tv_com_status, "field 'tvComStatus'");
        // The row itself is not stored; only its click is wired, through a debouncing listener
        // that drops rapid repeat taps.
        view = finder.findRequiredView(source, R.id.ly_person, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_com, "method 'btnClick'");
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
        target.tvPersonStatus = null;
        target.tvComStatus = null;
    }
}
