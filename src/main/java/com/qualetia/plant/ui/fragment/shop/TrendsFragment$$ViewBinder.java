/*
 * Connects TrendsFragment to its layout for ButterKnife. bind looks up the required views gw and
 * tv_strength, casts them to the field types and stores them in gw and tvStrength. unbind sets
 * both fields back to null.
 */
package com.qualetia.plant.ui.fragment.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.and.yzy.frame.view.gradview.GridViewForScrolview;
import com.qualetia.plant.R;

public class TrendsFragment$$ViewBinder<T extends com.qualetia.plant.ui.fragment.shop.TrendsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gw, "field 'gw'");
    target.gw = finder.castView(view, R.id.gw, "field 'gw'");
    view = finder.findRequiredView(source, R.id.tv_strength, "field 'tvStrength'");
    target.tvStrength = finder.castView(view, R.id.tv_strength, "field 'tvStrength'");
  }

  @Override
  public void unbind(T target) {
    target.gw = null;
    target.tvStrength = null;
  }
}
