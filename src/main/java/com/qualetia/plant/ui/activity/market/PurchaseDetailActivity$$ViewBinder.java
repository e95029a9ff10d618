/*
 * Connects the purchase detail screen's layout views to the matching fields of a
 * PurchaseDetailActivity and routes its two buttons to that activity's btnClick. bind runs once
 * against the inflated layout and fills every field before the activity reads them; unbind clears
 * the same view fields afterwards. Each lookup goes through the Finder, so the same binder serves
 * whatever source object the Finder knows how to search.
 */
package com.qualetia.plant.ui.activity.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.and.yzy.frame.view.gradview.GridViewForScrolview;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;

/**
 * The type parameter lets the binder also serve subclasses of the activity, since it only touches
 * the fields and the btnClick method declared there.
 */
public class PurchaseDetailActivity$$ViewBinder<T extends PurchaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each view is found first and then cast to
    // the field's declared type, such as Toolbar or RecyclerView.
    View view;
    // findRequiredView fails at bind time if the id is missing from the layout, and the quoted
    // text names the field in that error, so a layout change that drops an id shows up at once
    // rather than as a later null.
    view = finder.findRequiredView(source, R.id.ly_bottom, "field 'lyBottom'");
    target.lyBottom = finder.castView(view, R.id.ly_bottom, "field 'lyBottom'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pic, "field 'headPic'");
    target.headPic = finder.castView(view, R.id.pic, "field 'headPic'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_creattime, "field 'tvCreattime'");
    target.tvCreattime = finder.castView(view, R.id.tv_creattime, "field 'tvCreattime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification'");
    target.tvSpecification = finder.castView(view, R.id.tv_specification, "field 'tvSpecification'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_buy_city, "field 'tvBuyCity'");
    target.tvBuyCity = finder.castView(view, R.id.tv_buy_city, "field 'tvBuyCity'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.gw, "field 'gw'");
    target.gw = finder.castView(view, R.id.gw, "field 'gw'");
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = finder.castView(view, R.id.rv_data, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.ly_data, "field 'lyData'");
    target.lyData = finder.castView(view, R.id.ly_data, "field 'lyData'");
    // The call button and the quote button share one handler; btnClick tells them apart by view
    // id, so both ids must keep matching the cases in that switch.
    view = finder.findRequiredView(source, R.id.call, "method 'btnClick'");
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // open two dialogs or two quote screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quote, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; the click listeners set in bind stay on their views.
    target.lyBottom = null;
    target.toolbar = null;
    target.headPic = null;
    target.tvUserName = null;
    target.imgVip = null;
    target.tvLocation = null;
    target.tvDistance = null;
    target.tvCreattime = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvSpecification = null;
    target.tvTime = null;
    target.tvBuyCity = null;
    target.tvCity = null;
    target.tvDescription = null;
    target.gw = null;
    target.rvData = null;
    target.lyData = null;
  }
}
