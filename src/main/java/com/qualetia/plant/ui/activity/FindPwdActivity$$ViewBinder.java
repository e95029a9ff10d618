/*
 * Assigns the toolbar, phone and code inputs, next label and countdown label of a FindPwdActivity
 * from the source by id. Taps on the countdown label and on the next view go to btnClick, and
 * unbind clears the five fields.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.time, "field 'TvTime' and method 'btnClick'");
    target.TvTime = finder.castView(view, R.id.time, "field 'TvTime'");
    // Taps on the countdown label go through the debouncing listener to btnClick, which tells the
    // two clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.tv_validate, "field 'mEtValidate'");
    target.mEtValidate = finder.castView(view, R.id.tv_validate, "field 'mEtValidate'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // The next view is bound for its click only, with no field kept for it; it is distinct from
    // tv_next, which is only stored.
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
    target.mToolbar = null;
    target.TvTime = null;
    target.mEtPhone = null;
    target.mEtValidate = null;
    target.tvNext = null;
  }
}
