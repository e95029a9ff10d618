/*
 * Binds the information list into its host. bind looks up the required info_data id and casts it
 * into mInfoRecyclerview, and unbind nulls that field so the fragment stops referencing the view.
 */
package com.qualetia.plant.ui.activity.discern;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class InfoFgt$$ViewBinder<T extends com.qualetia.plant.ui.activity.discern.InfoFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_data, "field 'mInfoRecyclerview'");
    target.mInfoRecyclerview = (RecyclerView) finder.castView(view, R.id.info_data, "field 'mInfoRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.mInfoRecyclerview = null;
  }
}
