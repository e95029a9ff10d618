/*
 * Connects the views of the vegetables screen to fields and click handling on a
 * VegetablesActivity. bind looks up each required view in the source by id and casts it into the
 * matching activity field. It routes clicks on four of those views to the activity's btnClick.
 * unbind clears the fields again. The target's fields are assigned directly, so they must stay
 * visible to this package.
 */
package com.qualetia.plant.ui.activity.vegetables;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class VegetablesActivity$$ViewBinder<T extends VegetablesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument is the description ButterKnife puts into its error when the id is missing
    // from the source, so a layout without this view fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    view = finder.findRequiredView(source, R.id.img_q, "field 'imgQ'");
    target.imgQ = finder.castView(view, R.id.img_q, "field 'imgQ'");
    view = finder.findRequiredView(source, R.id.img_f, "field 'imgF'");
    target.imgF = finder.castView(view, R.id.img_f, "field 'imgF'");
    view = finder.findRequiredView(source, R.id.img_l, "field 'imgL'");
    target.imgL = finder.castView(view, R.id.img_l, "field 'imgL'");
    view = finder.findRequiredView(source, R.id.img_j, "field 'imgJ'");
    target.imgJ = finder.castView(view, R.id.img_j, "field 'imgJ'");
    view = finder.findRequiredView(source, R.id.tv_times, "field 'tvTimes'");
    target.tvTimes = finder.castView(view, R.id.tv_times, "field 'tvTimes'");
    // tv_share is the only view that gets both a field and a click listener, so one lookup serves
    // both and its description names both uses.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'btnClick'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    // DebouncingOnClickListener drops a click that follows another too quickly; doClick passes the
    // clicked view on so btnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    // img_back, tv_get and tv_gui get only a listener and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.img_back, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gui, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mDataRecyclerview = null;
    target.imgQ = null;
    target.imgF = null;
    target.imgL = null;
    target.imgJ = null;
    target.tvTimes = null;
    target.tvShare = null;
  }
}
