/*
 * Binds the required RecyclerView with id rv_g into the m_g field of a GongFragment and sets it
 * back to null on unbind.
 */
package com.qualetia.plant.ui.fragment.market;

import android.view.View;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class GongFragment$$ViewBinder<T extends GongFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_g, "field 'm_g'");
    target.m_g = finder.castView(view, R.id.rv_g, "field 'm_g'");
  }

  @Override public void unbind(T target) {
    target.m_g = null;
  }
}
