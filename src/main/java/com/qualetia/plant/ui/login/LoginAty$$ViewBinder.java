/*
 * Connects LoginAty's fields to its layout: it binds the toolbar and both text inputs, and gives
 * three clickable views one shared listener that calls btnClick. The next, code-login and forgot
 * buttons are only wired for clicks and are not kept as fields. unbind therefore clears just the
 * three bound fields.
 */
package com.qualetia.plant.ui.login;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class LoginAty$$ViewBinder<T extends LoginAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A single debouncing listener is shared by all three buttons, so a fast tap on one button
        // followed by another within the same frame only gets through once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        };
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = (View) finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = (EditText) finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        // The quoted text only says the view is needed for the btnClick method. A missing id still
        // makes findRequiredView fail.
        view = (View) finder.findRequiredView(source, R.id.next, "method 'btnClick'");
        view.setOnClickListener(click);
        view = (View) finder.findRequiredView(source, R.id.tv_code_login, "method 'btnClick'");
        view.setOnClickListener(click);
        view = (View) finder.findRequiredView(source, R.id.tv_forget, "method 'btnClick'");
        view.setOnClickListener(click);
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.etPhone = null;
        target.etPwd = null;
    }
}
