/*
 * Binds the eight views of the membership purchase screen to the activity's fields and routes
 * clicks on the pay button into btnClick. Each view is looked up as required and cast to its
 * field's type, and unbind nulls every field.
 */
package com.qualetia.plant.ui.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.view.CustomGridView;

public class BuyVipActivity$$ViewBinder<T extends BuyVipActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.vipgrid, "field 'vipgrid'");
        target.vipgrid = finder.castView(view, R.id.vipgrid, "field 'vipgrid'");
        view = finder.findRequiredView(source, R.id.promotegrid, "field 'promotegrid'");
        target.promotegrid = finder.castView(view, R.id.promotegrid, "field 'promotegrid'");
        // One lookup serves both the buy field and the click handler, so the description names
        // both.
        view = finder.findRequiredView(source, R.id.button, "field 'buy' and method 'btnClick'");
        target.buy = finder.castView(view, R.id.button, "field 'buy'");
        // DebouncingOnClickListener ignores a click that comes again before the previous one is
        // released, so a quick double tap calls btnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
        target.pic = finder.castView(view, R.id.pic, "field 'pic'");
        view = finder.findRequiredView(source, R.id.tv_plant, "field 'tvPlant'");
        target.tvPlant = finder.castView(view, R.id.tv_plant, "field 'tvPlant'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    }

    /**
     * Only the fields are cleared; the click listener stays attached to the button view itself.
     */
    @Override
    public void unbind(T target) {
        target.vipgrid = null;
        target.promotegrid = null;
        target.buy = null;
        target.mToolbar = null;
        target.pic = null;
        target.tvPlant = null;
        target.tvPrice = null;
        target.tvRemark = null;
    }
}
