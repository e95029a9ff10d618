/*
 * Connects HouseFragment's view fields and its recommend click to the inflated layout, and later
 * detaches them. bind looks up each view by id in source, casts it to the field's type and assigns
 * it, then wires tv_recommend to target.btnClick. unbind clears the four view fields so the
 * fragment no longer holds those views.
 */
package com.qualetia.plant.ui.fragment.plant;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;
import com.qualetia.plant.view.CustomGridView;

public class HouseFragment$$ViewBinder<T extends HouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, using the quoted description in the message,
    // and castView throws if the view is not of the expected type.
    view = (View) finder.findRequiredView(source, R.id.grid, "field 'hotGrid'");
    target.hotGrid = (CustomGridView) finder.castView(view, R.id.grid, "field 'hotGrid'");
    view = (View) finder.findRequiredView(source, R.id.img_recommend, "field 'imgRecommend'");
    target.imgRecommend = (ImageView) finder.castView(view, R.id.img_recommend, "field 'imgRecommend'");
    view = (View) finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    view = (View) finder.findRequiredView(source, R.id.scro, "field 'scrollView'");
    target.scrollView = (NestedScrollView) finder.castView(view, R.id.scro, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.tv_recommend, "method 'btnClick'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.hotGrid = null;
    target.imgRecommend = null;
    target.mDataRecyclerview = null;
    target.scrollView = null;
  }
}
