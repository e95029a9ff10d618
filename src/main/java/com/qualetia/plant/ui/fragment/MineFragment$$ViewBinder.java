/*
 * Binds nineteen MineFragment fields from its layout by resource id and sends clicks from fifteen
 * other views to the fragment's btnClick. Every id is looked up with findRequiredView, so the
 * layout must contain all thirty-four views or bind throws. unbind nulls only the nineteen fields;
 * the fifteen click views are never stored in fields and keep their listeners.
 */
package com.qualetia.plant.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;
import com.qualetia.plant.view.ImageViewPlus;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so only views assigned to target fields stay
    // referenced once bind returns.
    View view;
    // castView fixes the type of each field from the found view, and the quoted text names the
    // field in any error.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The field name differs from the id here (tv_attend into tvAttent), so search by the id
    // string when changing the layout.
    view = finder.findRequiredView(source, R.id.tv_attend, "field 'tvAttent'");
    target.tvAttent = finder.castView(view, R.id.tv_attend, "field 'tvAttent'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'");
    target.tvPraise = finder.castView(view, R.id.tv_praise, "field 'tvPraise'");
    // The view with id pic goes into the field img, another case where the id and the field name
    // differ.
    view = finder.findRequiredView(source, R.id.pic, "field 'img'");
    target.img = finder.castView(view, R.id.pic, "field 'img'");
    view = finder.findRequiredView(source, R.id.ly_fans, "field 'lyFans'");
    target.lyFans = finder.castView(view, R.id.ly_fans, "field 'lyFans'");
    view = finder.findRequiredView(source, R.id.ly_attend, "field 'lyAttend'");
    target.lyAttend = finder.castView(view, R.id.ly_attend, "field 'lyAttend'");
    // The view with id land is assigned to the field named button.
    view = finder.findRequiredView(source, R.id.land, "field 'button'");
    target.button = finder.castView(view, R.id.land, "field 'button'");
    // isLand and noLand are both required, so the layout must contain both views.
    view = finder.findRequiredView(source, R.id.is_land, "field 'isLand'");
    //noinspection ConstantConditions,WrongViewCast
    target.isLand = finder.castView(view, R.id.is_land, "field 'isLand'");
    view = finder.findRequiredView(source, R.id.no_land, "field 'noLand'");
    //noinspection ConstantConditions,WrongViewCast
    target.noLand = finder.castView(view, R.id.no_land, "field 'noLand'");
    // The four weather views, including weatherAddress further down, are each bound to their own
    // field.
    view = finder.findRequiredView(source, R.id.img_weather, "field 'imgWeather'");
    //noinspection ConstantConditions,WrongViewCast
    target.imgWeather = finder.castView(view, R.id.img_weather, "field 'imgWeather'");
    view = finder.findRequiredView(source, R.id.tv_temperature, "field 'tvTemperature'");
    //noinspection ConstantConditions,WrongViewCast
    target.tvTemperature = finder.castView(view, R.id.tv_temperature, "field 'tvTemperature'");
    view = finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather'");
    //noinspection ConstantConditions,WrongViewCast
    target.tvWeather = finder.castView(view, R.id.tv_weather, "field 'tvWeather'");
    // personAuth and merchantAuth are bound as fields, while the ly_auth view further down is
    // bound only to a click handler.
    view = finder.findRequiredView(source, R.id.person_auth, "field 'personAuth'");
    target.personAuth = finder.castView(view, R.id.person_auth, "field 'personAuth'");
    view = finder.findRequiredView(source, R.id.merchant_auth, "field 'merchantAuth'");
    target.merchantAuth = finder.castView(view, R.id.merchant_auth, "field 'merchantAuth'");
    view = finder.findRequiredView(source, R.id.vip, "field 'vip'");
    //noinspection ConstantConditions,WrongViewCast
    target.vip = finder.castView(view, R.id.vip, "field 'vip'");
    view = finder.findRequiredView(source, R.id.weather_address, "field 'weatherAddress'");
    //noinspection ConstantConditions,WrongViewCast
    target.weatherAddress = finder.castView(view, R.id.weather_address, "field 'weatherAddress'");
    // ly_agent_no and ly_agent_on are separate required views, each with its own field.
    view = finder.findRequiredView(source, R.id.ly_agent_no, "field 'ly_agent_no'");
    //noinspection ConstantConditions,WrongViewCast
    target.ly_agent_no = finder.castView(view, R.id.ly_agent_no, "field 'ly_agent_no'");
    view = finder.findRequiredView(source, R.id.ly_agent_on, "field 'ly_agent_on'");
    //noinspection ConstantConditions,WrongViewCast
    target.ly_agent_on = finder.castView(view, R.id.ly_agent_on, "field 'ly_agent_on'");
    // The first of fifteen click bindings. Each one sends its view to the same btnClick, so
    // btnClick tells the sources apart through the view it receives, for example by its id.
    view = finder.findRequiredView(source, R.id.ly_garden, "method 'btnClick'");
    // DebouncingOnClickListener ignores a click that comes before clicks are enabled again on the
    // main thread, which keeps a quick double tap from calling btnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final in bind's signature so that this anonymous listener can capture
        // it.
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_sign, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_answer, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_history, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_collect, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_circle, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_shop, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_auth, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // ly_g and ly_q, like the other click ids, are handled only through the view that btnClick
    // receives.
    view = finder.findRequiredView(source, R.id.ly_g, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_q, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_price, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_order, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_vip, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // setting is the only click id here without the ly_ prefix, so a search for "ly_" will miss
    // it.
    view = finder.findRequiredView(source, R.id.setting, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The last click binding. None of these fifteen views is assigned to a field of target.
    view = finder.findRequiredView(source, R.id.ly_supermarket, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nineteen view fields are nulled here, in the same order they were bound.
    target.tvName = null;
    target.tvAttent = null;
    target.tvFans = null;
    target.tvPraise = null;
    target.img = null;
    target.lyFans = null;
    target.lyAttend = null;
    target.button = null;
    target.isLand = null;
    target.noLand = null;
    target.imgWeather = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.personAuth = null;
    target.merchantAuth = null;
    target.vip = null;
    target.weatherAddress = null;
    target.ly_agent_no = null;
    target.ly_agent_on = null;
  }
}
