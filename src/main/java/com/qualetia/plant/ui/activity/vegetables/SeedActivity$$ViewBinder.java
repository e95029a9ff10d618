/*
 * Connects SeedActivity's annotated fields and its click handler to the views of its layout. bind
 * looks up each required view by id, casts it to the field's type and stores it on the target. For
 * the send, share and back views it also attaches a listener that forwards the clicked view to
 * btnClick. unbind clears the stored fields so the activity no longer holds its views.
 */
package com.qualetia.plant.ui.activity.vegetables;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class SeedActivity$$ViewBinder<T extends SeedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, and
    // castView reports a type mismatch the same way, so a layout change shows up here by field
    // name.
    view = finder.findRequiredView(source, R.id.img_q, "field 'imgQ'");
    target.imgQ = finder.castView(view, R.id.img_q, "field 'imgQ'");
    view = finder.findRequiredView(source, R.id.img_f, "field 'imgF'");
    target.imgF = finder.castView(view, R.id.img_f, "field 'imgF'");
    view = finder.findRequiredView(source, R.id.img_l, "field 'imgL'");
    target.imgL = finder.castView(view, R.id.img_l, "field 'imgL'");
    view = finder.findRequiredView(source, R.id.img_j, "field 'imgJ'");
    target.imgJ = finder.castView(view, R.id.img_j, "field 'imgJ'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    // One lookup serves both the field and the click binding, and the listener goes on the raw
    // view returned here.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'btnClick'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // The debouncing listener drops rapid repeat taps, so one tap leads to one btnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'btnClick'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btnClick(p0);
      }
    });
    // The back view has a click binding but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_back, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.imgQ = null;
    target.imgF = null;
    target.imgL = null;
    target.imgJ = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.tvSend = null;
    target.tvDescription = null;
    target.tvShare = null;
  }
}
