/*
 * Connects WXLoginAty's views to its layout: only the toolbar is kept as a field, and the WeChat,
 * code-login and password-login buttons share one debouncing listener that calls btnClick. unbind
 * clears just the toolbar field.
 */
package com.qualetia.plant.ui.login;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class WXLoginAty$$ViewBinder<T extends WXLoginAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One listener serves all three buttons, so a fast second tap on any of them within the
        // same frame is dropped.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        };
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.tv_wx, "method 'btnClick'");
        view.setOnClickListener(click);
        view = (View) finder.findRequiredView(source, R.id.tv_code_login, "method 'btnClick'");
        view.setOnClickListener(click);
        view = (View) finder.findRequiredView(source, R.id.tv_pwd_login, "method 'btnClick'");
        view.setOnClickListener(click);
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
    }
}
