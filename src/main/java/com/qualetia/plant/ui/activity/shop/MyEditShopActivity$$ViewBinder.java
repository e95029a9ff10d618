/*
 * Binds the edit-shop screen's views and click handlers onto a MyEditShopActivity instance. bind
 * looks up each view by resource id from the given source, casts it, and stores it in the matching
 * field. It then attaches a debounced click listener to nine layout rows and the save view, and
 * every listener calls the same target.btnClick(view). unbind clears the view fields after the
 * screen is done with them.
 */
package com.qualetia.plant.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.and.yzy.frame.view.gradview.GridViewForScrolview;
import com.qualetia.plant.R;

public class MyEditShopActivity$$ViewBinder<T extends MyEditShopActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so binding fails at once if the inflated layout lacks any
   * of these ids; the description string names the field or method in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for every lookup, and each value is stored in its field
    // straight away.
    view = finder.findRequiredView(source, R.id.gw, "field 'gw'");
    target.gw = finder.castView(view, R.id.gw, "field 'gw'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ly, "field 'ly'");
    target.ly = finder.castView(view, R.id.ly, "field 'ly'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_product, "field 'tvProduct'");
    target.tvProduct = finder.castView(view, R.id.tv_product, "field 'tvProduct'");
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx'");
    target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQQ'");
    target.tvQQ = finder.castView(view, R.id.tv_qq, "field 'tvQQ'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_host, "field 'tvHost'");
    target.tvHost = finder.castView(view, R.id.tv_host, "field 'tvHost'");
    view = finder.findRequiredView(source, R.id.tv_shili, "field 'tvShili'");
    target.tvShili = finder.castView(view, R.id.tv_shili, "field 'tvShili'");
    // From here on no field is stored; each found view only gets a listener, so the activity tells
    // the sources apart by view id inside btnClick.
    view = finder.findRequiredView(source, R.id.ly_company, "method 'btnClick'");
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another it has
    // just handled, so a quick double tap calls btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_address, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_product, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_wx, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_qq, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_email, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_host, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_shili, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    // The save view is bound like the rows, so saving also arrives in btnClick and is picked out
    // by its id.
    view = finder.findRequiredView(source, R.id.save, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
  }

  /**
   * Only the eleven fields are nulled; the listeners set in bind stay on their views, and after
   * this call the activity must not touch these fields.
   */
  @Override public void unbind(T target) {
    target.gw = null;
    target.mToolbar = null;
    target.ly = null;
    target.tvCompanyName = null;
    target.tvAddress = null;
    target.tvProduct = null;
    target.tvWx = null;
    target.tvQQ = null;
    target.tvEmail = null;
    target.tvHost = null;
    target.tvShili = null;
  }
}
