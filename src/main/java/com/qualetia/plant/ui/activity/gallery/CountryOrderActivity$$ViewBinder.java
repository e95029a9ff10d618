/*
 * Copies the activity's toolbar, pull-to-refresh frame and list view from the inflated layout into
 * its fields, and clears them again on unbind. bind looks up each id as a required view and casts
 * it to the field's type. When a view is missing or has the wrong type, the quoted field name goes
 * into the finder's error text.
 */
package com.qualetia.plant.ui.activity.gallery;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CountryOrderActivity$$ViewBinder<T extends CountryOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = (View) finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the views go with the layout once the activity is unbound.
    target.mToolbar = null;
    target.mPtrFrame = null;
    target.mDataRecyclerview = null;
  }
}
