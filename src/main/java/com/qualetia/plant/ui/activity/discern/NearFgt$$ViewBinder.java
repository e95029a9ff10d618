/*
 * Looks up the view with id R.id.data in the source and assigns it to the target's
 * mMerchantRecyclerview field on bind, then clears that field again on unbind.
 */
package com.qualetia.plant.ui.activity.discern;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class NearFgt$$ViewBinder<T extends com.qualetia.plant.ui.activity.discern.NearFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data, "field 'mMerchantRecyclerview'");
    target.mMerchantRecyclerview = finder.castView(view, R.id.data, "field 'mMerchantRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the field drops the target's reference to the view once it is unbound.
    target.mMerchantRecyclerview = null;
  }
}
