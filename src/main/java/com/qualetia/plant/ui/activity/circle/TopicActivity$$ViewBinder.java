/*
 * Connects TopicActivity's eight annotated view fields to the inflated layout. bind looks up each
 * id in source through finder, fails if a view is absent, and casts it into the matching target
 * field; unbind sets the same fields back to null. No click listeners are attached here.
 */
package com.qualetia.plant.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class TopicActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.circle.TopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bg_pic, "field 'bgPic'");
    target.bgPic = finder.castView(view, R.id.bg_pic, "field 'bgPic'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_dec, "field 'tvDec'");
    target.tvDec = finder.castView(view, R.id.tv_dec, "field 'tvDec'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tvLook'");
    target.tvLook = finder.castView(view, R.id.tv_look, "field 'tvLook'");
    // The list field is bound to rv_data, so here the field name and the id differ.
    view = finder.findRequiredView(source, R.id.rv_data, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_data, "field 'recyclerView'");
  }

  /**
   * After unbind every view field is null, so target code must not read them until bind runs
   * again.
   */
  @Override
  public void unbind(T target) {
    target.bgPic = null;
    target.pic = null;
    target.title = null;
    target.tvName = null;
    target.tvDec = null;
    target.tvPerson = null;
    target.tvLook = null;
    target.recyclerView = null;
  }
}
