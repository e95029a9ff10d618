/*
 * Binds SpecificationAddActivity's fields and click handler from the inflated layout with
 * ButterKnife. bind looks up lyParams and the toolbar by id and fails if either is missing, then
 * sends clicks on the sure view to target.btnClick; unbind later clears the two fields.
 */
package com.qualetia.plant.ui.activity.market;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class SpecificationAddActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.market.SpecificationAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ly_params, "field 'lyParams'");
    target.lyParams = (LinearLayout) finder.castView(view, R.id.ly_params, "field 'lyParams'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before forwarding
    // one to btnClick.
    view = finder.findRequiredView(source, R.id.sure, "method 'btnClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the click listener stays attached to the sure view.
    target.lyParams = null;
    target.mToolbar = null;
  }
}
