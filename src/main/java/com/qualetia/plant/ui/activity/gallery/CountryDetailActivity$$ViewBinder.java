/*
 * Fills the activity's Gal and Iv fields from the layout by id, cast to Gallery and ImageView, and
 * unbind sets both fields back to null.
 */
package com.qualetia.plant.ui.activity.gallery;

import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class CountryDetailActivity$$ViewBinder<T extends CountryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source.
    view = finder.findRequiredView(source, R.id.Gal, "field 'Gal'");
    target.Gal = finder.castView(view, R.id.Gal, "field 'Gal'");
    view = finder.findRequiredView(source, R.id.Iv, "field 'Iv'");
    target.Iv = finder.castView(view, R.id.Iv, "field 'Iv'");
  }

  @Override
  public void unbind(T target) {
    target.Gal = null;
    target.Iv = null;
  }
}
