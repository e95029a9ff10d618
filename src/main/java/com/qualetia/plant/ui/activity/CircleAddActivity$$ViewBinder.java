/*
 * Binds the activity's view fields to views found in the given source by id and sends clicks on
 * the address, cancel and add views to the activity's btnClick. findRequiredView fails when a view
 * is missing, so the layout must contain all six ids. unbind clears only the field references.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.qualetia.plant.R;
import com.qualetia.plant.util.edittext.TEditText;

public class CircleAddActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.CircleAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvUrl, "field 'tvUrl'");
    target.tvUrl = finder.castView(view, R.id.tvUrl, "field 'tvUrl'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    // The address view is both a bound field and a click target, so the one found view gets a
    // field assignment and a listener.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'btnClick'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The debouncing listener keeps rapid repeat taps from reaching btnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flexbox_layout, "field 'flexboxLayout'");
    target.flexboxLayout = finder.castView(view, R.id.flexbox_layout, "field 'flexboxLayout'");
    // Cancel and add are bound only for clicks; no field keeps them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.cancel, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five fields are nulled; the click listeners stay attached to their views.
    target.tvUrl = null;
    target.etContent = null;
    target.recycleView = null;
    target.tvAddress = null;
    target.flexboxLayout = null;
  }
}
