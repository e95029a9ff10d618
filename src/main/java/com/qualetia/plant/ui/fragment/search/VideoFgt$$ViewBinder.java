/*
 * Connects VideoFgt to its layout for ButterKnife. bind looks up the required view with id
 * info_data, casts it and stores it in infoRecyclerview. unbind sets that field back to null.
 */
package com.qualetia.plant.ui.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class VideoFgt$$ViewBinder<T extends com.qualetia.plant.ui.fragment.search.VideoFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_data, "field 'infoRecyclerview'");
    target.infoRecyclerview = finder.castView(view, R.id.info_data, "field 'infoRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.infoRecyclerview = null;
  }
}
