/*
 * Binds the result screen's tab indicator and pager. bind fetches each required id from source and
 * casts it into magicIndicator and viewPager, and unbind sets both fields back to null so the
 * activity stops referencing them.
 */
package com.qualetia.plant.ui.activity.discern;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiscernResultActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.discern.DiscernResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    // If the view_pager id is missing, binding stops with an error after magicIndicator is already
    // set.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
