/*
 * Binds GardenSelectActivity's result list and search field to its fields and sends search button
 * clicks to btnClick. Unbinding clears both fields.
 */
package com.qualetia.plant.ui.activity.garden;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class GardenSelectActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.garden.GardenSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    // The lookup is required, so a layout without et_plant fails binding with the quoted field
    // name.
    view = (View) finder.findRequiredView(source, R.id.et_plant, "field 'editText'");
    target.editText = (EditText) finder.castView(view, R.id.et_plant, "field 'editText'");
    view = (View) finder.findRequiredView(source, R.id.search, "method 'btnClick'");
    // A debouncing listener keeps rapid repeated taps from starting more than one search at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the search click listener stays on its view.
    target.mDataRecyclerview = null;
    target.editText = null;
  }
}
