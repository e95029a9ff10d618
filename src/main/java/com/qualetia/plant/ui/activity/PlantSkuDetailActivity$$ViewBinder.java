/*
 * Connects PlantSkuDetailActivity to its layout: bind looks up each view by id, casts it to the
 * matching field's type and stores it on the target, then hooks the two buttons to the activity's
 * btnClick, and unbind clears the stored view fields again. bind has to run before the activity
 * reads any of those fields, and unbind leaves the click listeners on the views.
 */
package com.qualetia.plant.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qualetia.plant.R;

public class PlantSkuDetailActivity$$ViewBinder<T extends PlantSkuDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is missing from the source, and the quoted text
   * names the field or method that needed it, so the failure points to it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_sku_name, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, R.id.tv_sku_name, "field 'tvSkuName'");
    view = finder.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification'");
    target.tvSpecification = finder.castView(view, R.id.tv_specification, "field 'tvSpecification'");
    view = finder.findRequiredView(source, R.id.tv_merchant_name, "field 'tvMerchantName'");
    target.tvMerchantName = finder.castView(view, R.id.tv_merchant_name, "field 'tvMerchantName'");
    view = finder.findRequiredView(source, R.id.tv_merchant_plant, "field 'tvMerchantPlant'");
    target.tvMerchantPlant = finder.castView(view, R.id.tv_merchant_plant, "field 'tvMerchantPlant'");
    view = finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    // Both goin and call feed the same btnClick, which tells them apart by view id; the debouncing
    // listener collapses rapid repeat clicks into one call.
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
  }

  /**
   * Nulls only the eight view fields set in bind, dropping the activity's references to them.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
    target.mConvenientBanner = null;
    target.tvSkuName = null;
    target.tvSpecification = null;
    target.tvMerchantName = null;
    target.tvMerchantPlant = null;
    target.mDataRecyclerview = null;
  }
}
