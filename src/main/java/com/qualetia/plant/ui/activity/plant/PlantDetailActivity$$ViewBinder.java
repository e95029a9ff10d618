/*
 * Connects the plant detail screen's views to fields of the target activity and sends its button
 * taps to one handler. `bind` looks up each view by resource id inside `source` through the
 * `Finder`, then casts it into the field's type. Six ids (call, goin, back, share, buy, chat) also
 * get a debouncing click listener that forwards to `target.btnClick`, so that method has to tell
 * the buttons apart by view id. `unbind` nulls the stored fields again and leaves the listeners on
 * the views.
 */
package com.qualetia.plant.ui.activity.plant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.and.yzy.frame.view.gradview.GridViewForScrolview;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qualetia.plant.R;
import com.qualetia.plant.view.ImageViewPlus;

/**
 * The type parameter is bounded by the concrete activity so the binder can assign its fields
 * directly; those fields must therefore be visible from this package.
 */
public class PlantDetailActivity$$ViewBinder<T extends com.qualetia.plant.ui.activity.plant.PlantDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. `castView` returns the type the assignment expects, so
    // a layout view of another class fails at the cast instead of later.
    View view;
    // The description string is only used to name the field or method in the error ButterKnife
    // raises when the id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.spe_grid, "field 'gvSpe'");
    target.gvSpe = finder.castView(view, R.id.spe_grid, "field 'gvSpe'");
    view = finder.findRequiredView(source, R.id.rv_pic, "field 'rvPic'");
    target.rvPic = finder.castView(view, R.id.rv_pic, "field 'rvPic'");
    view = finder.findRequiredView(source, R.id.pic, "field 'headPic'");
    target.headPic = finder.castView(view, R.id.pic, "field 'headPic'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tvLook'");
    target.tvLook = finder.castView(view, R.id.tv_look, "field 'tvLook'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_district, "field 'tvDistrict'");
    target.tvDistrict = finder.castView(view, R.id.tv_district, "field 'tvDistrict'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_creattime, "field 'tvCreatetime'");
    target.tvCreatetime = finder.castView(view, R.id.tv_creattime, "field 'tvCreatetime'");
    view = finder.findRequiredView(source, R.id.ly_bottom, "field 'lyBottom'");
    target.lyBottom = finder.castView(view, R.id.ly_bottom, "field 'lyBottom'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
    view = finder.findRequiredView(source, R.id.rv_data, "field 'mDataRecyclerview'");
    target.mDataRecyclerview = finder.castView(view, R.id.rv_data, "field 'mDataRecyclerview'");
    // The call view is both stored in `rlCall` and given a listener, which is why its description
    // names the field and the method together.
    view = finder.findRequiredView(source, R.id.call, "field 'rlCall' and method 'btnClick'");
    target.rlCall = finder.castView(view, R.id.call, "field 'rlCall'");
    // `DebouncingOnClickListener` shares one enabled flag across all such listeners and re-enables
    // it on the next main-thread post. A rapid double tap, even across two of these buttons,
    // therefore reaches `btnClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClick(view);
      }
    });
    // goin, back, share, buy and chat are bound only for clicks and get no field, so `unbind` has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.goin, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.buy, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.chat, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClick(view);
      }
    });
  }

  /**
   * Clears exactly the sixteen fields assigned in `bind` so the activity no longer holds the
   * views. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mConvenientBanner = null;
    target.gvSpe = null;
    target.rvPic = null;
    target.headPic = null;
    target.tvUserName = null;
    target.tvLook = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvName = null;
    target.tvDistrict = null;
    target.tvDistance = null;
    target.tvCreatetime = null;
    target.lyBottom = null;
    target.imgVip = null;
    target.mDataRecyclerview = null;
    target.rlCall = null;
  }
}
