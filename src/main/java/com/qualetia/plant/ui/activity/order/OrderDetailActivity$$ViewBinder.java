/*
 * Connects OrderDetailActivity's order views to its fields by id and routes clicks on three of
 * them to btnClick. Each view is looked up with findRequiredView, which fails with the quoted
 * field or method description if the id is missing, and is then cast to the field's type.
 * order_sure, the order_aplly view and tv_price_edit are each stored in a field and given a
 * debounced listener, so btnClick must tell them apart by view id. unbind nulls every field
 * assigned here but leaves the listeners on the views.
 */
package com.qualetia.plant.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted strings only label the error raised for a missing view; the field assignment
        // itself is what the activity depends on.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mtoolbar'");
        target.mtoolbar = finder.castView(view, R.id.toolbar, "field 'mtoolbar'");
        view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
        target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
        view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
        target.pic = finder.castView(view, R.id.pic, "field 'pic'");
        view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tv_pro_name'");
        target.tv_pro_name = finder.castView(view, R.id.tv_pro_name, "field 'tv_pro_name'");
        view = finder.findRequiredView(source, R.id.tv_pro_des, "field 'tv_pro_des'");
        target.tv_pro_des = finder.castView(view, R.id.tv_pro_des, "field 'tv_pro_des'");
        view = finder.findRequiredView(source, R.id.tv_pro_num, "field 'tv_pro_num'");
        target.tv_pro_num = finder.castView(view, R.id.tv_pro_num, "field 'tv_pro_num'");
        view = finder.findRequiredView(source, R.id.tv_pro_price, "field 'tv_pro_price'");
        target.tv_pro_price = finder.castView(view, R.id.tv_pro_price, "field 'tv_pro_price'");
        view = finder.findRequiredView(source, R.id.order_num, "field 'order_num'");
        target.order_num = finder.castView(view, R.id.order_num, "field 'order_num'");
        view = finder.findRequiredView(source, R.id.order_time, "field 'order_time'");
        target.order_time = finder.castView(view, R.id.order_time, "field 'order_time'");
        view = finder.findRequiredView(source, R.id.order_price, "field 'order_price'");
        target.order_price = finder.castView(view, R.id.order_price, "field 'order_price'");
        view = finder.findRequiredView(source, R.id.tv_other, "field 'tv_other'");
        target.tv_other = finder.castView(view, R.id.tv_other, "field 'tv_other'");
        view = finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'");
        target.tv_mark = finder.castView(view, R.id.tv_mark, "field 'tv_mark'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
        target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
        view = finder.findRequiredView(source, R.id.user_phone, "field 'user_phone'");
        target.user_phone = finder.castView(view, R.id.user_phone, "field 'user_phone'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
        target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        // A view that is both a field and a click target is fetched once and used for both roles,
        // and its description names both.
        view = finder.findRequiredView(source, R.id.order_sure, "field 'order_sure' and method 'btnClick'");
        target.order_sure = finder.castView(view, R.id.order_sure, "field 'order_sure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // The view with id order_aplly fills the field order_apply, so the id and the field name
        // have to be kept in step separately with the layout and the activity.
        view = finder.findRequiredView(source, R.id.order_aplly, "field 'order_apply' and method 'btnClick'");
        target.order_apply = finder.castView(view, R.id.order_aplly, "field 'order_apply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // The jiedian view is stored in the field ls_shape; because the id and field names differ,
        // search for both when tracing this view.
        view = finder.findRequiredView(source, R.id.jiedian, "field 'ls_shape'");
        target.ls_shape = finder.castView(view, R.id.jiedian, "field 'ls_shape'");
        view = finder.findRequiredView(source, R.id.ly, "field 'ly'");
        target.ly = finder.castView(view, R.id.ly, "field 'ly'");
        view = finder.findRequiredView(source, R.id.tv_note1, "field 'tvNote1'");
        target.tvNote1 = finder.castView(view, R.id.tv_note1, "field 'tvNote1'");
        view = finder.findRequiredView(source, R.id.tv_note2, "field 'tvNote2'");
        target.tvNote2 = finder.castView(view, R.id.tv_note2, "field 'tvNote2'");
        // tv_price_edit is the third clickable view; like the other two, it reaches btnClick at
        // most once per debounce window.
        view = finder.findRequiredView(source, R.id.tv_price_edit, "field 'tvPriceEdit' and method 'btnClick'");
        target.tvPriceEdit = finder.castView(view, R.id.tv_price_edit, "field 'tvPriceEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After these fields are cleared, the activity no longer holds its views, and any field
        // read after unbind is null.
        target.mtoolbar = null;
        target.shopName = null;
        target.pic = null;
        target.tv_pro_name = null;
        target.tv_pro_des = null;
        target.tv_pro_num = null;
        target.tv_pro_price = null;
        target.order_num = null;
        target.order_time = null;
        target.order_price = null;
        target.tv_other = null;
        target.tv_mark = null;
        target.user_name = null;
        target.user_phone = null;
        target.tv_city = null;
        target.tv_address = null;
        target.order_sure = null;
        target.order_apply = null;
        target.ls_shape = null;
        target.ly = null;
        target.tvNote1 = null;
        target.tvNote2 = null;
        target.tvPriceEdit = null;
    }
}
