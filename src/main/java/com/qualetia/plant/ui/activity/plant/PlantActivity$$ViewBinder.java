/*
 * Connects PlantActivity's seven view fields to views looked up by resource id and routes
 * back-button clicks to btnClick. unbind clears the same seven fields.
 */
package com.qualetia.plant.ui.activity.plant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qualetia.plant.R;
import com.qualetia.plant.view.ViewPagerForScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

//苗木详情
public class PlantActivity$$ViewBinder<T extends PlantActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, and castView
    // fails the same way if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_pinyin, "field 'tvPinyin'");
    target.tvPinyin = finder.castView(view, R.id.tv_pinyin, "field 'tvPinyin'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.back, "field 'ivBack' and method 'btnClick'");
    target.ivBack = finder.castView(view, R.id.back, "field 'ivBack'");
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap calls btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'");
    target.magicIndicatorTitle = finder.castView(view, R.id.magic_indicator_title, "field 'magicIndicatorTitle'");
  }

  /**
   * After unbind every bound field is null. The click listener set in bind stays on the back view.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mConvenientBanner = null;
    target.tvPinyin = null;
    target.tvName = null;
    target.ivBack = null;
    target.title = null;
    target.magicIndicatorTitle = null;
  }
}
