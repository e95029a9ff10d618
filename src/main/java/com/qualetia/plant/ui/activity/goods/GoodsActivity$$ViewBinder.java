/*
 * Connects a GoodsActivity, or a subclass, to its inflated layout. bind finds each required view
 * by resource ID, casts it to the type of the matching field and stores it on the target. It then
 * routes clicks on five views to the activity's single btnClick handler. unbind later nulls the
 * field references so the activity no longer holds those views. bind needs the layout to exist
 * already, because every lookup is required and a missing ID stops binding with an error that
 * names the field.
 */
package com.qualetia.plant.ui.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

/**
 * The type parameter lets one binder serve any subclass of GoodsActivity, since it only touches
 * fields and the btnClick method those subclasses inherit.
 */
public class GoodsActivity$$ViewBinder<T extends GoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the error raised when the ID is absent from source or the view
    // has the wrong type; it plays no part in the lookup itself.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.spe_grid, "field 'gvSpe'");
    target.gvSpe = finder.castView(view, R.id.spe_grid, "field 'gvSpe'");
    view = finder.findRequiredView(source, R.id.rv_pic, "field 'rvPic'");
    target.rvPic = finder.castView(view, R.id.rv_pic, "field 'rvPic'");
    view = finder.findRequiredView(source, R.id.pic, "field 'headPic'");
    target.headPic = finder.castView(view, R.id.pic, "field 'headPic'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tvLook'");
    target.tvLook = finder.castView(view, R.id.tv_look, "field 'tvLook'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_district, "field 'tvDistrict'");
    target.tvDistrict = finder.castView(view, R.id.tv_district, "field 'tvDistrict'");
    view = finder.findRequiredView(source, R.id.tv_creattime, "field 'tvCreatetime'");
    target.tvCreatetime = finder.castView(view, R.id.tv_creattime, "field 'tvCreatetime'");
    view = finder.findRequiredView(source, R.id.ly_bottom, "field 'lyBottom'");
    target.lyBottom = finder.castView(view, R.id.ly_bottom, "field 'lyBottom'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
    // Each of the five clickable views gets its own listener, but all of them pass the clicked
    // view to the same btnClick, so the activity tells them apart by the view's ID. The debouncing
    // base class drops a repeat click that arrives before the earlier one has been handled.
    view = finder.findRequiredView(source, R.id.goin, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_car, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Clears only the twelve view fields; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mConvenientBanner = null;
    target.gvSpe = null;
    target.rvPic = null;
    target.headPic = null;
    target.tvUserName = null;
    target.tvLook = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvDistrict = null;
    target.tvCreatetime = null;
    target.lyBottom = null;
    target.imgVip = null;
  }
}
