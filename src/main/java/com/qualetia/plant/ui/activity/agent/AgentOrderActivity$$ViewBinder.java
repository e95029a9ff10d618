/*
 * Wires AgentOrderActivity's toolbar, tab strip and pager from its layout; there is no click
 * binding, and unbind clears the three fields.
 */
package com.qualetia.plant.ui.activity.agent;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.qualetia.plant.R;

public class AgentOrderActivity$$ViewBinder<T extends AgentOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // has another type.
    View view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.mytab, "field 'mytab'");
    target.mytab = (TabLayout) finder.castView(view, R.id.mytab, "field 'mytab'");
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mytab = null;
    target.mViewPager = null;
  }
}
