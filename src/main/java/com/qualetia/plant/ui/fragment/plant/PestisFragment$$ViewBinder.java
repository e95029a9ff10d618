/*
 * Assigns PestisFragment's two text views from the inflated layout by id and clears them in
 * unbind. Both lookups are required, so a layout lacking either id, or holding the wrong view
 * type, fails in bind.
 */
package com.qualetia.plant.ui.fragment.plant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class PestisFragment$$ViewBinder<T extends PestisFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_pestis, "field 'tvPestis'");
    target.tvPestis = (TextView) finder.castView(view, R.id.tv_pestis, "field 'tvPestis'");
    view = (View) finder.findRequiredView(source, R.id.tv_pestisProtection, "field 'tvPestisProtection'");
    target.tvPestisProtection = (TextView) finder.castView(view, R.id.tv_pestisProtection, "field 'tvPestisProtection'");
  }

  @Override
  public void unbind(T target) {
    target.tvPestis = null;
    target.tvPestisProtection = null;
  }
}
