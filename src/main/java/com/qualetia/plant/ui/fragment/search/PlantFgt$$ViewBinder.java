/*
 * Binds PlantFgt's single list field to the required plant_data view, cast to RecyclerView, and
 * nulls it on unbind so the fragment drops the reference.
 */
package com.qualetia.plant.ui.fragment.search;

import android.view.View;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class PlantFgt$$ViewBinder<T extends com.qualetia.plant.ui.fragment.search.PlantFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plant_data, "field 'plantRecyclerview'");
    target.plantRecyclerview = finder.castView(view, R.id.plant_data, "field 'plantRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.plantRecyclerview = null;
  }
}
