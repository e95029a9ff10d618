/*
 * Wires SearchActivity's views once its layout exists: bind looks up each required view by id,
 * casts it into the matching field of the target, and puts a debounced click listener on the back
 * view that forwards to btnClick; unbind clears those fields again.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class SearchActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    view = finder.findRequiredView(source, R.id.grid, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.et_plant, "field 'etPlant'");
    target.etPlant = finder.castView(view, R.id.et_plant, "field 'etPlant'");
    view = finder.findRequiredView(source, R.id.back, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPtrFrame = null;
    target.mDataRecyclerview = null;
    target.gridView = null;
    target.etPlant = null;
  }
}
