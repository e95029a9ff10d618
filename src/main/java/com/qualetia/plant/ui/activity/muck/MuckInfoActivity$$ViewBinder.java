/*
 * Finds and assigns MuckInfoActivity's toolbar, image, name and content views by id. There are no
 * click handlers, so binding only fills fields, and unbind clears the same four. A missing id
 * fails immediately with the quoted field description.
 */
package com.qualetia.plant.ui.activity.muck;

import android.view.View;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class MuckInfoActivity$$ViewBinder<T extends MuckInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
        target.pic = finder.castView(view, R.id.pic, "field 'pic'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.pic = null;
        target.tvName = null;
        target.tvContent = null;
    }
}
