/*
 * Fills the eight view fields of FamilyPlantDetailActivity from its layout by resource ID, casting
 * each to its declared type, and clears them again on unbind. No click handlers are wired here, so
 * every listener in that screen is set up by the activity itself.
 */
package com.qualetia.plant.ui.activity.house;

import android.view.View;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class FamilyPlantDetailActivity$$ViewBinder<T extends FamilyPlantDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_hard, "field 'tvHard'");
    target.tvHard = finder.castView(view, R.id.tv_hard, "field 'tvHard'");
    view = finder.findRequiredView(source, R.id.tv_yang, "field 'tvYang'");
    target.tvYang = finder.castView(view, R.id.tv_yang, "field 'tvYang'");
    view = finder.findRequiredView(source, R.id.tv_function, "field 'tvFunction'");
    target.tvFunction = finder.castView(view, R.id.tv_function, "field 'tvFunction'");
    view = finder.findRequiredView(source, R.id.tv_space, "field 'tvSpace'");
    target.tvSpace = finder.castView(view, R.id.tv_space, "field 'tvSpace'");
    view = finder.findRequiredView(source, R.id.tv_plant, "field 'tvPlant'");
    target.tvPlant = finder.castView(view, R.id.tv_plant, "field 'tvPlant'");
    // The activity's initView and initBannerInfo use the banner and the recycler view directly, so
    // these fields have to be bound before either runs.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.rv_data, "field 'mGoodsRecyclerview'");
    target.mGoodsRecyclerview = finder.castView(view, R.id.rv_data, "field 'mGoodsRecyclerview'");
  }

  /**
   * Nulls each bound field; the activity must not touch these views after this point.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.tvHard = null;
    target.tvYang = null;
    target.tvFunction = null;
    target.tvSpace = null;
    target.tvPlant = null;
    target.mConvenientBanner = null;
    target.mGoodsRecyclerview = null;
  }
}
