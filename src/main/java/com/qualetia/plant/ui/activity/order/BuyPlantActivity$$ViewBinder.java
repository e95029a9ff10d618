/*
 * Connects the purchase screen's views to BuyPlantActivity's fields and to its click handler. bind
 * looks up each view by resource id in source, casts it to the field's declared type and stores it
 * on target. It then gives the buy button, the address row and the time row debounced click
 * listeners that all call the target's single btnClick, which tells them apart by view id. unbind
 * clears the view fields but leaves the listeners on the views. bind needs the inflated layout in
 * source, because findRequiredView throws when an id is absent.
 */
package com.qualetia.plant.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.view.AmountView;

public class BuyPlantActivity$$ViewBinder<T extends BuyPlantActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text is used only in the exception message when the id is missing or the view
        // has the wrong type. Each find/cast pair below follows the same pattern for one field.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.amount_view, "field 'mAmountView'");
        // castView converts to whatever type the target field declares. If the layout uses a
        // different view class for this id, binding fails here rather than later.
        target.mAmountView = finder.castView(view, R.id.amount_view, "field 'mAmountView'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'tvUsername'");
        target.tvUsername = finder.castView(view, R.id.user_name, "field 'tvUsername'");
        view = finder.findRequiredView(source, R.id.user_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.user_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_pro, "field 'tvPro'");
        target.tvPro = finder.castView(view, R.id.tv_pro, "field 'tvPro'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.shop_name, "field 'tvShop'");
        target.tvShop = finder.castView(view, R.id.shop_name, "field 'tvShop'");
        view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
        target.pic = finder.castView(view, R.id.pic, "field 'pic'");
        view = finder.findRequiredView(source, R.id.plant_name, "field 'tvPlant'");
        target.tvPlant = finder.castView(view, R.id.plant_name, "field 'tvPlant'");
        view = finder.findRequiredView(source, R.id.plant_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.plant_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.plant_unit, "field 'tvUnit'");
        target.tvUnit = finder.castView(view, R.id.plant_unit, "field 'tvUnit'");
        view = finder.findRequiredView(source, R.id.plant_des, "field 'tvDes'");
        target.tvDes = finder.castView(view, R.id.plant_des, "field 'tvDes'");
        view = finder.findRequiredView(source, R.id.et_des, "field 'etDes'");
        target.etDes = finder.castView(view, R.id.et_des, "field 'etDes'");
        view = finder.findRequiredView(source, R.id.add_address, "field 'ly_add'");
        // ly_add must be a LinearLayout in the layout for the cast to succeed. The activity
        // toggles its visibility depending on whether an address is known.
        target.ly_add = finder.castView(view, R.id.add_address, "field 'ly_add'");
        view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
        target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // The buy view is looked up only to attach a listener. No field keeps it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.buy, "method 'btnClick'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, which damps rapid repeat taps on the order button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // The address row and the time row below reuse the same btnClick. The switch on view id
        // inside the activity decides the action.
        view = finder.findRequiredView(source, R.id.ly_address, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_time, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is nulled here in the same order. Adding a bound field
        // needs both a find/cast pair above and a matching line here.
        target.mToolbar = null;
        target.mAmountView = null;
        target.tvUsername = null;
        target.tvPhone = null;
        target.tvPro = null;
        target.tvCity = null;
        target.tvAddress = null;
        target.tvShop = null;
        target.pic = null;
        target.tvPlant = null;
        target.tvPrice = null;
        target.tvUnit = null;
        target.tvDes = null;
        target.etDes = null;
        target.ly_add = null;
        target.imgVip = null;
        target.tvTime = null;
    }
}
