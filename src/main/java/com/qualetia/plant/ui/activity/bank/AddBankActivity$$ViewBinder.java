/*
 * Connects AddBankActivity's annotated fields and its click handler to the inflated layout. bind
 * looks up each id in source through finder and casts the view into the matching target field. It
 * also gives the time view and the confirm view debounced listeners that both call
 * target.btnClick, which tells them apart by view id. unbind clears only the view fields, so bind
 * must run before the activity touches them.
 */
package com.qualetia.plant.ui.activity.bank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class AddBankActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.bank.AddBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The time view is both a field and a click source, so one lookup feeds both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'btnClick'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_cardName, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tv_cardName, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tv_cardNo, "field 'tvCardNo'");
    target.tvCardNo = finder.castView(view, R.id.tv_cardNo, "field 'tvCardNo'");
    view = finder.findRequiredView(source, R.id.tv_validate, "field 'tvValidate'");
    target.tvValidate = finder.castView(view, R.id.tv_validate, "field 'tvValidate'");
    view = finder.findRequiredView(source, R.id.tv_cardBank, "field 'tvCardBank'");
    target.tvCardBank = finder.castView(view, R.id.tv_cardBank, "field 'tvCardBank'");
    // The confirm button has no field; it is looked up only so the listener can be attached.
    view = finder.findRequiredView(source, R.id.sure, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the references held by target are dropped.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvCardName = null;
    target.tvCardNo = null;
    target.tvValidate = null;
    target.tvCardBank = null;
  }
}
