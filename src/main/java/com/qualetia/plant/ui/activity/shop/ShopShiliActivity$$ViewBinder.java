/*
 * Binds ShopShiliActivity's single toolbar field from the layout source and nulls it on unbind. A
 * layout without the toolbar id fails at bind time with an error naming mToolbar.
 */
package com.qualetia.plant.ui.activity.shop;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualetia.plant.R;

public class ShopShiliActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.shop.ShopShiliActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
  }
}
