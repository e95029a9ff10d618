/*
 * Connects SettingActivity to its layout. bind looks up each required view by id in the given
 * source and casts it into the matching activity field. It also attaches debounced click listeners
 * that all forward to the activity's single btnClick handler, which then branches on the view id.
 * unbind clears the nine view fields, but the click listeners stay set on the views themselves.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class SettingActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text passed with each lookup names the field or method being bound, so a missing
   * view or a wrong widget type can be reported against that binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.mine_swc, "field 'mineSwc'");
    target.mineSwc = finder.castView(view, R.id.mine_swc, "field 'mineSwc'");
    view = finder.findRequiredView(source, R.id.mine_swc1, "field 'mineSwc1'");
    target.mineSwc1 = finder.castView(view, R.id.mine_swc1, "field 'mineSwc1'");
    view = finder.findRequiredView(source, R.id.mine_sao_swc, "field 'mineSaoSwc'");
    target.mineSaoSwc = finder.castView(view, R.id.mine_sao_swc, "field 'mineSaoSwc'");
    view = finder.findRequiredView(source, R.id.land, "field 'land'");
    target.land = finder.castView(view, R.id.land, "field 'land'");
    // tv_commit, tv_pwd and logout are both stored in fields and made clickable, so one lookup
    // serves both before the listener is attached.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'btnClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // btnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pwd, "field 'tvpwd' and method 'btnClick'");
    target.tvpwd = finder.castView(view, R.id.tv_pwd, "field 'tvpwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "field 'logout' and method 'btnClick'");
    target.logout = finder.castView(view, R.id.logout, "field 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.btnClick(p0);
      }
    });
    // The last four ids have no field and are looked up only to receive a click listener, yet they
    // must still exist in the layout for bind to succeed.
    view = finder.findRequiredView(source, R.id.rl_clear, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_we, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tel, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are cleared; rl_clear, about_we, tv_address and tel were never kept, so
   * there is nothing to release for them.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.tvSize = null;
    target.mineSwc = null;
    target.mineSwc1 = null;
    target.mineSaoSwc = null;
    target.land = null;
    target.tvCommit = null;
    target.tvpwd = null;
    target.logout = null;
  }
}
