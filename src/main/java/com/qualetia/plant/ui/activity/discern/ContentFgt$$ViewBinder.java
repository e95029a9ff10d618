/*
 * Binds the plant detail fragment's views. Each required id is looked up in source and cast to the
 * matching field, twelve in all, and unbind nulls the same twelve fields.
 */
package com.qualetia.plant.ui.activity.discern;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class ContentFgt$$ViewBinder<T extends com.qualetia.plant.ui.activity.discern.ContentFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the inflated layout, and castView fails if
    // the view found is not of the field's type. The quoted field name goes into that error.
    view = finder.findRequiredView(source, R.id.tv_plant, "field 'tvPlant'");
    target.tvPlant = (TextView) finder.castView(view, R.id.tv_plant, "field 'tvPlant'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = (TextView) finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tv_otherName, "field 'tvOtherName'");
    target.tvOtherName = (TextView) finder.castView(view, R.id.tv_otherName, "field 'tvOtherName'");
    // tv_2 is bound before tv_1; the order has no effect, because each lookup stands on its own.
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = (TextView) finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = (TextView) finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tv3 = (TextView) finder.castView(view, R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    target.tv4 = (TextView) finder.castView(view, R.id.tv_4, "field 'tv4'");
    // data and no_data are the two panels the fragment switches between: the details panel and the
    // fallback description panel.
    view = finder.findRequiredView(source, R.id.data, "field 'lydata'");
    target.lydata = (LinearLayout) finder.castView(view, R.id.data, "field 'lydata'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'lynodata'");
    target.lynodata = (LinearLayout) finder.castView(view, R.id.no_data, "field 'lynodata'");
    view = finder.findRequiredView(source, R.id.tv_no_des, "field 'nodata'");
    target.nodata = (TextView) finder.castView(view, R.id.tv_no_des, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'rvData'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field on unbind drops the fragment's references to the old view tree.
    target.tvPlant = null;
    target.tvType = null;
    target.tvDescription = null;
    target.tvOtherName = null;
    target.tv2 = null;
    target.tv1 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.lydata = null;
    target.lynodata = null;
    target.nodata = null;
    target.rvData = null;
  }
}
