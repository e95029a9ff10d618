/*
 * Wires the level screen's level label, list view and toolbar into the activity's fields. bind
 * finds each required view by its resource id and casts it to the field's declared type. unbind
 * sets the same three fields back to null, so the activity holds no view references once it is
 * unbound.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class MyLvActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.MyLvActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_lv, "field 'tvLv'");
    target.tvLv = finder.castView(view, R.id.tv_lv, "field 'tvLv'");
    view = finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.tvLv = null;
    target.mDataRecyclerview = null;
    target.mToolbar = null;
  }
}
