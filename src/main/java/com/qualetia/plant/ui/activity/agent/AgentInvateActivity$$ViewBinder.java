/*
 * Wires AgentInvateActivity's views from its layout. bind finds each required id, casts the view
 * to the field's type and stores it on the target, then routes the invite button to btnClick;
 * unbind clears the view fields again.
 */
package com.qualetia.plant.ui.activity.agent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class AgentInvateActivity$$ViewBinder<T extends AgentInvateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is missing, and
    // castView does the same for a wrong view type, so the layout and the fields must stay in
    // step.
    View view = (View) finder.findRequiredView(source, R.id.tv_lv, "field 'tvLv'");
    target.tvLv = (TextView) finder.castView(view, R.id.tv_lv, "field 'tvLv'");
    view = (View) finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = (TextView) finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_up, "field 'tvUP'");
    target.tvUP = (TextView) finder.castView(view, R.id.tv_up, "field 'tvUP'");
    view = (View) finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    view = (View) finder.findRequiredView(source, R.id.btn_invate, "method 'btnClick'");
    // The debouncing listener drops repeat taps that land before it re-arms, so a burst of taps
    // gives one btnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset; the click listener set in bind stays on the button.
    target.tvLv = null;
    target.tvPerson = null;
    target.tvMoney = null;
    target.tvUP = null;
    target.mDataRecyclerview = null;
  }
}
