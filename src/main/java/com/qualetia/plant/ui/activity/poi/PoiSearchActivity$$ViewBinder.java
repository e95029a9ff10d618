/*
 * Connects the three views that PoiSearchActivity marks with @Bind to their fields by finding each
 * one by resource id in the source and casting it to the field's type, and unbind clears those
 * fields again.
 */
package com.qualetia.plant.ui.activity.poi;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class PoiSearchActivity$$ViewBinder<T extends PoiSearchActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in ButterKnife's error if the view is missing from the
        // layout or has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.home_search, "field 'mEt_keyword'");
        target.mEt_keyword = (EditText) finder.castView(view, R.id.home_search, "field 'mEt_keyword'");
        view = (View) finder.findRequiredView(source, R.id.rv_data, "field 'listView'");
        target.listView = (RecyclerView) finder.castView(view, R.id.rv_data, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        target.mEt_keyword = null;
        target.listView = null;
        target.mToolbar = null;
    }
}
