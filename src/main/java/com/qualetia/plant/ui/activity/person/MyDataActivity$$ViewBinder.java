/*
 * Binds the profile screen's toolbar, avatar, gender text, nickname field and creation time text
 * into the activity's fields by id, casting each to its declared type. The avatar and gender views
 * also get click listeners that forward the clicked view to btnClick, which branches on the view
 * id. unbind nulls all five fields.
 */
package com.qualetia.plant.ui.activity.person;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;

public class MyDataActivity$$ViewBinder<T extends MyDataActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        // If the id is missing, the lookup fails with this description, which names both the field
        // and the click method that need the view.
        view = (View) finder.findRequiredView(source, R.id.pic, "field 'img' and method 'btnClick'");
        target.img = (SimpleDraweeView) finder.castView(view, R.id.pic, "field 'img'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // Follows the same pattern as the avatar: each clickable view gets its own listener, and
        // both call the shared btnClick.
        view = (View) finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'btnClick'");
        target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
        view = (View) finder.findRequiredView(source, R.id.tv_creattime, "field 'tvCreatTime'");
        target.tvCreatTime = (TextView) finder.castView(view, R.id.tv_creattime, "field 'tvCreatTime'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.img = null;
        target.tvSex = null;
        target.etName = null;
        target.tvCreatTime = null;
    }
}
