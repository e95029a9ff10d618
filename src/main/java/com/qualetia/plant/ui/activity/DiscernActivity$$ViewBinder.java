/*
 * Binds the views and click handlers of DiscernActivity by resource id. bind runs once against the
 * inflated layout and fills the activity's view fields. It also routes four clickable ids to the
 * activity's btnClick. unbind later nulls the same fields, so the activity must not touch them
 * after unbinding.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;

/**
 * The type parameter lets one binder serve DiscernActivity or any subclass, since each bound field
 * and btnClick are reached through T.
 */
public class DiscernActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.DiscernActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout; the quoted description names the
    // field in that error, so every id here must exist in activity_discern.
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    // castView converts the found view to the declared field type, so a layout that uses a
    // different widget class for this id fails here rather than later.
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ly_discern, "field 'lyDiscern'");
    target.lyDiscern = finder.castView(view, R.id.ly_discern, "field 'lyDiscern'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_plant, "field 'tvPlant'");
    target.tvPlant = finder.castView(view, R.id.tv_plant, "field 'tvPlant'");
    view = finder.findRequiredView(source, R.id.view_plant, "field 'viewPlant'");
    // The three tab indicator views are stored as plain View with no cast, because only their
    // visibility is changed.
    target.viewPlant = view;
    view = finder.findRequiredView(source, R.id.tv_disea, "field 'tvDisease'");
    target.tvDisease = finder.castView(view, R.id.tv_disea, "field 'tvDisease'");
    view = finder.findRequiredView(source, R.id.view_disea, "field 'viewDisease'");
    target.viewDisease = view;
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.view_info, "field 'viewInfo'");
    target.viewInfo = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.bannerContainer, "field 'bannerContainer'");
    target.bannerContainer = finder.castView(view, R.id.bannerContainer, "field 'bannerContainer'");
    view = finder.findRequiredView(source, R.id.rl_desc, "method 'btnClick'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls btnClick once; all four ids share btnClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_info, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_disea, "method 'btnClick'");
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
  }

  /**
   * Only the view fields are cleared; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.pic = null;
    target.mViewPager = null;
    target.lyDiscern = null;
    target.tvResult = null;
    target.scrollView = null;
    target.tvPlant = null;
    target.viewPlant = null;
    target.tvDisease = null;
    target.viewDisease = null;
    target.vp = null;
    target.tvInfo = null;
    target.viewInfo = null;
    target.title = null;
    target.bannerContainer = null;
  }
}
