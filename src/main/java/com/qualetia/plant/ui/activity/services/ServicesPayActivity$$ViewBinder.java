/*
 * Connects a ServicesPayActivity instance to its inflated layout. bind looks up each required view
 * by id in source and casts three text views and two image views into the activity's fields. It
 * makes those two image views, plus the back and buy controls, forward taps to the activity's
 * btnClick; unbind clears the five field references.
 */
package com.qualetia.plant.ui.activity.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class ServicesPayActivity$$ViewBinder<T extends ServicesPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_dec, "field 'tvDec'");
    target.tvDec = finder.castView(view, R.id.tv_dec, "field 'tvDec'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.img_ali, "field 'imgAli' and method 'btnClick'");
    target.imgAli = finder.castView(view, R.id.img_ali, "field 'imgAli'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_weixin, "field 'imgWeixin' and method 'btnClick'");
    target.imgWeixin = finder.castView(view, R.id.img_weixin, "field 'imgWeixin'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    // back and buy have no bound field, so only a listener is attached to them.
    view = finder.findRequiredView(source, R.id.back, "method 'btnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buy, "method 'btnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvDec = null;
    target.tvPrice = null;
    target.imgAli = null;
    target.imgWeixin = null;
  }
}
