/*
 * Assigns PurposeFragment's three text views, curing, purpose and morphological, from the inflated
 * layout by id and clears them in unbind. Each lookup is required and typed, so a missing id or a
 * non-TextView in the layout makes bind fail with the quoted field name.
 */
package com.qualetia.plant.ui.fragment.plant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class PurposeFragment$$ViewBinder<T extends PurposeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.curing, "field 'curing'");
    target.curing = (TextView) finder.castView(view, R.id.curing, "field 'curing'");
    view = (View) finder.findRequiredView(source, R.id.purpose, "field 'purpose'");
    target.purpose = (TextView) finder.castView(view, R.id.purpose, "field 'purpose'");
    view = (View) finder.findRequiredView(source, R.id.morphological, "field 'morphological'");
    target.morphological = (TextView) finder.castView(view, R.id.morphological, "field 'morphological'");
  }

  @Override
  public void unbind(T target) {
    target.curing = null;
    target.purpose = null;
    target.morphological = null;
  }
}
