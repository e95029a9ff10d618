/*
 * Binds SetPwdActivity's toolbar and two password fields by id into the target's fields. Clicks on
 * the submit button are routed through a debounced listener to btnClick, and unbind clears the
 * three fields.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class SetPwdActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.SetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.new_pwd, "field 'mEtNewPwd'");
    target.mEtNewPwd = finder.castView(view, R.id.new_pwd, "field 'mEtNewPwd'");
    // The button is looked up only to attach the listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn, "method 'btnClick'");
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
    target.mEtPwd = null;
    target.mEtNewPwd = null;
  }
}
