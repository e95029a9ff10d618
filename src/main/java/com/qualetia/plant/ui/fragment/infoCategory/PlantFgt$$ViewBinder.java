/*
 * Looks up the list and pull-to-refresh views of a PlantFgt by id, casts each into its field, and
 * clears both fields again on unbind.
 */
package com.qualetia.plant.ui.fragment.infoCategory;

import android.view.View;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class PlantFgt$$ViewBinder<T extends PlantFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so both views must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
  }

  @Override public void unbind(T target) {
    target.mDataRecyclerview = null;
    target.mPtrFrame = null;
  }
}
