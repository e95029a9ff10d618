/*
 * Wires MyShopActivity's views and clicks to a layout source through ButterKnife's Finder, and
 * releases them again. bind looks up each required view by id, casts it to its field's type and
 * stores it on the target. Three views (edit, back and ly_shili) forward their clicks to
 * target.btnClick through debouncing listeners. unbind clears only the fields that bind set.
 */
package com.qualetia.plant.ui.activity.shop;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class MyShopActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.shop.MyShopActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field in that error, so a layout missing any of these ids fails at bind time rather than
    // later with a null field.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.scrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.pic, "field 'headPic'");
    target.headPic = finder.castView(view, R.id.pic, "field 'headPic'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tvLook'");
    target.tvLook = finder.castView(view, R.id.tv_look, "field 'tvLook'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tvDays'");
    target.tvDays = finder.castView(view, R.id.tv_days, "field 'tvDays'");
    view = finder.findRequiredView(source, R.id.tv_compannyName, "field 'tvCompannyName'");
    target.tvCompannyName = finder.castView(view, R.id.tv_compannyName, "field 'tvCompannyName'");
    view = finder.findRequiredView(source, R.id.tv_district, "field 'tvDistrict'");
    target.tvDistrict = finder.castView(view, R.id.tv_district, "field 'tvDistrict'");
    // tv_edit is both a field and a click target, so its description names both, and the same view
    // object receives the listener right after the cast.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'btnClick'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has settled, so
    // a rapid double tap calls btnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    // back and ly_shili have no field; they are looked up only so a listener can be attached, and
    // a missing id still throws here.
    view = finder.findRequiredView(source, R.id.back, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_shili, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * The click listeners stay attached to their views; only the activity's references to the views
   * are dropped.
   */
  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.nestedScrollView = null;
    target.headPic = null;
    target.tvLook = null;
    target.tvFans = null;
    target.tvPhone = null;
    target.tvDays = null;
    target.tvCompannyName = null;
    target.tvDistrict = null;
    target.tvEdit = null;
    target.tvTitle = null;
  }
}
