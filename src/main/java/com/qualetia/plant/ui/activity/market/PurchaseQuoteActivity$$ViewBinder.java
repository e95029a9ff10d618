/*
 * Connects the activity's fields to views in its inflated layout and wires the commit control's
 * click to the activity's handler. bind looks up each view by resource id, casts it to the field's
 * type and assigns it, then attaches a debounced click listener. unbind clears the same view
 * fields so the target stops holding them. bind must run before any of these fields are read, and
 * unbind only once the views are no longer needed.
 */
package com.qualetia.plant.ui.activity.market;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class PurchaseQuoteActivity$$ViewBinder<T extends PurchaseQuoteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent from the source,
        // so a layout missing any of these ids fails here at bind time rather than leaving a null
        // field to fail later.
        view = finder.findRequiredView(source, R.id.radiogroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radiogroup, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
        target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
        view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
        target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
        target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
        view = finder.findRequiredView(source, R.id.tv_plant, "field 'tvPlant'");
        target.tvPlant = finder.castView(view, R.id.tv_plant, "field 'tvPlant'");
        view = finder.findRequiredView(source, R.id.gw, "field 'gw'");
        target.gw = finder.castView(view, R.id.gw, "field 'gw'");
        // The commit control is looked up only to receive a listener and no field keeps it, which
        // is why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.Rl_commit, "method 'btnClick'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls btnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Exactly the ten fields assigned in bind are reset here, in the same order.
        target.radioGroup = null;
        target.mToolbar = null;
        target.tvAddress = null;
        target.editPrice = null;
        target.imgVip = null;
        target.tvUserName = null;
        target.tvLocation = null;
        target.tvDistance = null;
        target.tvPlant = null;
        target.gw = null;
    }
}
