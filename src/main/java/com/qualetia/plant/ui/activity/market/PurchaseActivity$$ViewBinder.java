/*
 * Wires PurchaseActivity to its layout: bind looks up each required view by resource id through
 * the supplied Finder, casts it into the matching target field, and attaches debouncing click
 * listeners that forward taps on five views to target.btnClick. unbind clears only the six field
 * references and leaves the click listeners on the views. bind must run before the activity
 * touches any of these fields, and after unbind they are null.
 */
package com.qualetia.plant.ui.activity.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PurchaseActivity$$ViewBinder<T extends PurchaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView gets a description string for its error when the id is absent from source,
    // so a layout missing any of these ids fails here at bind time instead of later with a null
    // field.
    view = (View) finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = (View) finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    view = (View) finder.findRequiredView(source, R.id.tv_area, "field 'tvCity'");
    target.tvCity = (TextView) finder.castView(view, R.id.tv_area, "field 'tvCity'");
    view = (View) finder.findRequiredView(source, R.id.ly_check, "field 'lyCheck'");
    target.lyCheck = (LinearLayout) finder.castView(view, R.id.ly_check, "field 'lyCheck'");
    view = (View) finder.findRequiredView(source, R.id.tv_classly, "field 'tvClassly'");
    target.tvClassly = (TextView) finder.castView(view, R.id.tv_classly, "field 'tvClassly'");
    view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // Five views share one handler, and the activity tells them apart by view id inside btnClick.
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick.
    view = (View) finder.findRequiredView(source, R.id.ly_area, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0); 
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ly_classly, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0); 
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ly_specification, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0); 
        }
      });
    view = (View) finder.findRequiredView(source, R.id.back, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0); 
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rl_search, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0); 
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are nulled, so the activity must not dereference them after this call.
    target.mPtrFrame = null;
    target.mDataRecyclerview = null;
    target.tvCity = null;
    target.lyCheck = null;
    target.tvClassly = null;
    target.tvSearch = null;
  }
}
