/*
 * Connects ShopFgt to its layout for ButterKnife. bind looks up the required view with id
 * shop_data, casts it and stores it in shopRecyclerview. unbind clears that field so the fragment
 * stops holding the view.
 */
package com.qualetia.plant.ui.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class ShopFgt$$ViewBinder<T extends com.qualetia.plant.ui.fragment.search.ShopFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_data, "field 'shopRecyclerview'");
    target.shopRecyclerview = finder.castView(view, R.id.shop_data, "field 'shopRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.shopRecyclerview = null;
  }
}
