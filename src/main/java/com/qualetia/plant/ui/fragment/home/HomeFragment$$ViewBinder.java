/*
 * Connects HomeFragment's annotated views to the inflated layout and routes their clicks. bind
 * looks up each required view in the source and casts it into the matching target field. For the
 * clickable ids it attaches a debounced listener that forwards the clicked view to
 * target.btnClick, which then dispatches on the view id. unbind clears the same fields so the
 * fragment stops holding views after teardown. bind must run once the layout exists, because every
 * lookup is required.
 */
package com.qualetia.plant.ui.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local; each lookup reassigns it, so the listener attached after a lookup always
    // belongs to the view just found.
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a renamed or deleted view id shows up at bind time instead of as a later null.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    // castView converts to the declared field type; a view of another class fails here with the
    // same description.
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'");
    target.magicIndicatorTitle = finder.castView(view, R.id.magic_indicator_title, "field 'magicIndicatorTitle'");
    view = finder.findRequiredView(source, R.id.home_info, "field 'imgInfo' and method 'btnClick'");
    target.imgInfo = finder.castView(view, R.id.home_info, "field 'imgInfo'");
    // The debounced listener ignores a repeat click until the earlier one has been handled, so a
    // fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_release, "field 'imgRelease' and method 'btnClick'");
    target.imgRelease = finder.castView(view, R.id.home_release, "field 'imgRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_search, "field 'etSearch' and method 'btnClick'");
    target.etSearch = finder.castView(view, R.id.home_search, "field 'etSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    // From here on the ly_ views get only a click listener and no field; all eight such ids funnel
    // into btnClick.
    view = finder.findRequiredView(source, R.id.ly_doctor, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_recommend, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_market, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_design, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_muck, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_location, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_product, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_q, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven fields are cleared; the click listeners stay attached to the views, and
    // through them the views still reference target until they are released.
    target.viewPager = null;
    target.magicIndicatorTitle = null;
    target.imgInfo = null;
    target.imgRelease = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.imgSearch = null;
  }
}
