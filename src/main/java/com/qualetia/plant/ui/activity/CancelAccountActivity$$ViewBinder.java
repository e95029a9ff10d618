/*
 * Wires CancelAccountActivity's toolbar and phone text fields to their layout views and routes
 * taps on the commit button to btnClick; unbind clears both fields.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class CancelAccountActivity$$ViewBinder<T extends CancelAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        // The commit button gets a listener but no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
        // The debouncing listener drops taps that arrive in quick succession, so a quick double
        // tap does not call btnClick twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.btnClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.tvPhone = null;
    }
}
