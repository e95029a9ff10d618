/*
 * Connects the fragment's pull-to-refresh frame and order list fields to views in the inflated
 * layout by id. Unbind clears both fields again, so the fragment no longer holds the views.
 */
package com.qualetia.plant.ui.fragment.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ReciveOrderFgt$$ViewBinder<T extends ReciveOrderFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted field description if the id is missing from the layout.
    view = (View) finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = (View) finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.mPtrFrame = null;
    target.mDataRecyclerview = null;
  }
}
