/*
 * Wires AgentMoneyActivity's toolbar, two amount labels and log list from its layout, and routes
 * the withdraw view to btnClick. unbind clears the four view fields.
 */
package com.qualetia.plant.ui.activity.agent;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class AgentMoneyActivity$$ViewBinder<T extends AgentMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with an error naming the quoted field when the id is absent or the view
    // has another type.
    View view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.all_money, "field 'tv_allMoney'");
    target.tv_allMoney = (TextView) finder.castView(view, R.id.all_money, "field 'tv_allMoney'");
    view = (View) finder.findRequiredView(source, R.id.allow_money, "field 'tv_allowMoney'");
    target.tv_allowMoney = (TextView) finder.castView(view, R.id.allow_money, "field 'tv_allowMoney'");
    view = (View) finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    // Only the click is bound for tv_tixian; no field holds this view.
    view = (View) finder.findRequiredView(source, R.id.tv_tixian, "method 'btnClick'");
    // Repeat taps that arrive before the debouncing listener re-arms are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.tv_allMoney = null;
    target.tv_allowMoney = null;
    target.mDataRecyclerview = null;
  }
}
