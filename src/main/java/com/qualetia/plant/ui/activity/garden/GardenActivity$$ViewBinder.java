/*
 * Binds the garden screen's toolbar, pull-to-refresh frame and list into the activity's fields,
 * and routes taps on the add button to btnClick. Each lookup is a required view, so a missing or
 * mistyped id fails with the quoted field or method name in its message.
 */
package com.qualetia.plant.ui.activity.garden;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class GardenActivity$$ViewBinder<T extends GardenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = (View) finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    view = (View) finder.findRequiredView(source, R.id.tv_add, "method 'btnClick'");
    // The listener is debounced and holds its own reference to target, so taps reach btnClick
    // without any field on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields are cleared here. The add button's listener belongs to the view
    // itself, not to a field.
    target.mToolbar = null;
    target.mPtrFrame = null;
    target.mDataRecyclerview = null;
  }
}
