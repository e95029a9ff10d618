/*
 * Links CompositeFgt's annotated view fields to views in an inflated layout and clears them again.
 * bind looks up each id through the finder as a required view and casts the four list ids to
 * RecyclerView, while the six section and empty-state views are stored as plain View. unbind nulls
 * all ten fields, so the fragment keeps no reference to the old layout.
 */
package com.qualetia.plant.ui.fragment.search;

import android.view.View;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class CompositeFgt$$ViewBinder<T extends com.qualetia.plant.ui.fragment.search.CompositeFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a missing view or a failed cast can be
    // reported by field name rather than by id.
    view = finder.findRequiredView(source, R.id.plant_data, "field 'plantRecyclerview'");
    target.plantRecyclerview = finder.castView(view, R.id.plant_data, "field 'plantRecyclerview'");
    view = finder.findRequiredView(source, R.id.info_data, "field 'infoRecyclerview'");
    target.infoRecyclerview = finder.castView(view, R.id.info_data, "field 'infoRecyclerview'");
    view = finder.findRequiredView(source, R.id.video_data, "field 'videoRecyclerview'");
    target.videoRecyclerview = finder.castView(view, R.id.video_data, "field 'videoRecyclerview'");
    view = finder.findRequiredView(source, R.id.shop_data, "field 'shopRecyclerview'");
    target.shopRecyclerview = finder.castView(view, R.id.shop_data, "field 'shopRecyclerview'");
    // No cast is needed from here on because these fields are declared as View.
    view = finder.findRequiredView(source, R.id.plant_view, "field 'plantView'");
    target.plantView = view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = view;
    view = finder.findRequiredView(source, R.id.info_view, "field 'infoView'");
    target.infoView = view;
    view = finder.findRequiredView(source, R.id.shop_view, "field 'shopView'");
    target.shopView = view;
    view = finder.findRequiredView(source, R.id.nodata_view, "field 'nodataView'");
    target.nodataView = view;
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = view;
  }

  @Override
  public void unbind(T target) {
    // After this, any use of the bound fields throws NullPointerException until bind runs again.
    target.plantRecyclerview = null;
    target.infoRecyclerview = null;
    target.videoRecyclerview = null;
    target.shopRecyclerview = null;
    target.plantView = null;
    target.videoView = null;
    target.infoView = null;
    target.shopView = null;
    target.nodataView = null;
    target.noData = null;
  }
}
