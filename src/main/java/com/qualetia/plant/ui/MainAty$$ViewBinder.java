/*
 * Binds MainAty's tab bar and tab views to its fields and routes tab clicks to btnClick. bind
 * looks up each id in the source, casts the view to the field's type and assigns it; unbind nulls
 * the same fields. All five clickable tabs share one debouncing listener.
 */
package com.qualetia.plant.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class MainAty$$ViewBinder<T extends MainAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One listener serves every tab; ButterKnife's debouncing listener filters out rapid
        // repeat clicks before calling btnClick with the tapped view.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        };
        // findRequiredView throws if the id is absent from the layout, with the quoted text naming
        // the field in the error; castView throws if the view has another type.
        view = (View) finder.findRequiredView(source, R.id.ly_tab, "field 'lyTab'");
        target.lyTab = (LinearLayout) finder.castView(view, R.id.ly_tab, "field 'lyTab'");
        view = (View) finder.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'btnClick'");
        target.tabHome = (TextView) finder.castView(view, R.id.tab_home, "field 'tabHome'");
        view.setOnClickListener(click);
        view = (View) finder.findRequiredView(source, R.id.tab_plant, "field 'tabPlant' and method 'btnClick'");
        target.tabPlant = (TextView) finder.castView(view, R.id.tab_plant, "field 'tabPlant'");
        view.setOnClickListener(click);
        // The discern tab has no field; it is looked up only to attach the click listener.
        view = (View) finder.findRequiredView(source, R.id.tab_discern, "method 'btnClick'");
        view.setOnClickListener(click);
        view = (View) finder.findRequiredView(source, R.id.tab_circle, "field 'tabCircle' and method 'btnClick'");
        target.tabCircle = (TextView) finder.castView(view, R.id.tab_circle, "field 'tabCircle'");
        view.setOnClickListener(click);
        view = (View) finder.findRequiredView(source, R.id.tab_mine, "field 'tabMine' and method 'btnClick'");
        target.tabMine = (TextView) finder.castView(view, R.id.tab_mine, "field 'tabMine'");
        view.setOnClickListener(click);
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the listeners set in bind stay attached to the views.
        target.lyTab = null;
        target.tabHome = null;
        target.tabPlant = null;
        target.tabCircle = null;
        target.tabMine = null;
    }
}
