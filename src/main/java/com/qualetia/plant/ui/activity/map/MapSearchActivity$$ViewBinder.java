/*
 * Binds the map search screen's marker info panel and toolbar to the activity, and drops both
 * references on unbind.
 */
package com.qualetia.plant.ui.activity.map;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class MapSearchActivity$$ViewBinder<T extends MapSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // The marker info view is stored as a plain View, so it needs no cast, unlike the toolbar
        // below.
        view = finder.findRequiredView(source, R.id.markerInfoView, "field 'mMarkerInfoView'");
        target.mMarkerInfoView = view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.mMarkerInfoView = null;
        target.toolbar = null;
    }
}
