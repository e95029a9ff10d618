/*
 * Binds LoginInfoAty's views from a layout source and clears them again on unbind. bind looks up
 * each required view by id and casts it into the target's field. It wires the time label and the
 * next button to the target's btnClick through a debouncing listener. unbind nulls the five fields
 * and leaves the click listeners on the views.
 */
package com.qualetia.plant.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class LoginInfoAty$$ViewBinder<T extends LoginInfoAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The time label is both a field and a click target, so one lookup serves both the cast
        // and the listener.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'btnClick'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.et_nick_name, "field 'etNickName'");
        target.etNickName = finder.castView(view, R.id.et_nick_name, "field 'etNickName'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        // The next button has no field; only its click listener is set, which hands the view to
        // btnClick, and btnClick switches on its id.
        view = finder.findRequiredView(source, R.id.next, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTime = null;
        target.etPhone = null;
        target.etCode = null;
        target.etNickName = null;
        target.mToolbar = null;
    }
}
