/*
 * Copies the fragment's pull-to-refresh frame and order list from its inflated layout into the
 * fragment's fields, and clears them again on unbind.
 */
package com.qualetia.plant.ui.fragment.order.supply;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ComPleOrderFgt$$ViewBinder<T extends ComPleOrderFgt> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so a layout missing either id fails here with the quoted field name
   * in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
  }

  /**
   * Nulling both fields drops the fragment's references to views of a discarded layout.
   */
  @Override public void unbind(T target) {
    target.mPtrFrame = null;
    target.mDataRecyclerview = null;
  }
}
