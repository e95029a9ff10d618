/*
 * Connects SupplyActivity's layout to the activity. Each required view is looked up by resource id
 * in the source, cast to the type of its field and stored on the target. Six of these views also
 * get a debouncing click listener that forwards to target.btnClick. bind must run before the
 * activity reads these fields, and unbind clears the same six fields.
 */
package com.qualetia.plant.ui.activity.market;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SupplyActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.market.SupplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout that
    // lacks any of these ids stops binding here instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    // tv_area is both a stored field and a click source, so the view found here gets a listener
    // right after the cast.
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvCity' and method 'btnClick'");
    target.tvCity = finder.castView(view, R.id.tv_area, "field 'tvCity'");
    // The debouncing listener suppresses rapid repeat clicks before calling btnClick, so one quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_check, "field 'lyCheck'");
    target.lyCheck = finder.castView(view, R.id.ly_check, "field 'lyCheck'");
    view = finder.findRequiredView(source, R.id.tv_classly, "field 'tvClassly'");
    target.tvClassly = finder.castView(view, R.id.tv_classly, "field 'tvClassly'");
    // The view with id tv_search is cast to EditText here, so the view in the layout must be an
    // EditText or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.tv_search, "field 'etSearch'");
    // These containers are only click targets, so they are looked up but not stored. Every
    // listener routes to the same btnClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.ly_area, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_classly, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_specification, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are nulled; the click listeners attached in bind are not removed
    // here.
    target.mPtrFrame = null;
    target.mDataRecyclerview = null;
    target.tvCity = null;
    target.lyCheck = null;
    target.tvClassly = null;
    target.etSearch = null;
  }
}
