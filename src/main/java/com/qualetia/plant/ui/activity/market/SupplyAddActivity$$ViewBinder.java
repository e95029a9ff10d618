/*
 * Connects SupplyAddActivity's annotated fields and its click handler to the views in an inflated
 * layout, looking each one up by resource id and casting it to the field's type. bind assigns
 * eight fields and attaches debounced click listeners to three views, all of which forward to the
 * same btnClick method. unbind nulls those eight fields again.
 */
package com.qualetia.plant.ui.activity.market;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class SupplyAddActivity$$ViewBinder<T extends SupplyAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a missing id fails here and the description string names the field
   * in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gw, "field 'gw'");
    target.gw = finder.castView(view, R.id.gw, "field 'gw'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.et_description, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.et_description, "field 'etDescription'");
    // The description names both the field and the method because this view is stored and also
    // gets the click handler.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'btnClick'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification' and method 'btnClick'");
    target.tvSpecification = finder.castView(view, R.id.tv_specification, "field 'tvSpecification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The add view is not kept in a field and only gets a click listener, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.add, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared, so the view objects are not held through the target
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.gw = null;
    target.tvName = null;
    target.etPrice = null;
    target.etNumber = null;
    target.etDescription = null;
    target.tvCity = null;
    target.tvSpecification = null;
    target.mToolbar = null;
  }
}
