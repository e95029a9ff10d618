/*
 * Finds the pull-to-refresh frame and the RecyclerView rv_q of a QiuFragment, casts each into its
 * field, and sets both fields back to null in unbind.
 */
package com.qualetia.plant.ui.fragment.market;

import android.view.View;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class QiuFragment$$ViewBinder<T extends QiuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.rv_q, "field 'm_q'");
    target.m_q = finder.castView(view, R.id.rv_q, "field 'm_q'");
  }

  @Override public void unbind(T target) {
    target.mPtrFrame = null;
    target.m_q = null;
  }
}
