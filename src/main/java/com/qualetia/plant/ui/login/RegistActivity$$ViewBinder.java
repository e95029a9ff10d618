/*
 * Binds RegistActivity's name field, password field and next button, and sends next clicks to
 * btnClick through a debouncing listener; unbind nulls all three fields.
 */
package com.qualetia.plant.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The ids tv_name and tv_pwd are cast into EditText fields named et_name and et_pwd.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.tv_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.tv_pwd, "field 'et_pwd'");
        target.et_pwd = finder.castView(view, R.id.tv_pwd, "field 'et_pwd'");
        // One lookup makes the next button both the btn_ok field and the click source for
        // btnClick.
        view = finder.findRequiredView(source, R.id.next, "field 'btn_ok' and method 'btnClick'");
        target.btn_ok = finder.castView(view, R.id.next, "field 'btn_ok'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.et_name = null;
        target.et_pwd = null;
        target.btn_ok = null;
    }
}
