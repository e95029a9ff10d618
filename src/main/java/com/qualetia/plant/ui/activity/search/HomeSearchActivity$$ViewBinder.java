/*
 * Wires HomeSearchActivity to its layout: the input box and the two flexbox containers are found
 * by id and cast into the activity's fields. The search, back and clear views each get a listener
 * that calls btnClick with the clicked view. unbind nulls only the three fields, and the click
 * listeners stay on the views.
 */
package com.qualetia.plant.ui.activity.search;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.qualetia.plant.R;

public class HomeSearchActivity$$ViewBinder<T extends HomeSearchActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_plant, "field 'editText'");
        target.editText = (EditText) finder.castView(view, R.id.et_plant, "field 'editText'");
        view = (View) finder.findRequiredView(source, R.id.flexbox_layout, "field 'flexboxLayout'");
        target.flexboxLayout = (FlexboxLayout) finder.castView(view, R.id.flexbox_layout, "field 'flexboxLayout'");
        view = (View) finder.findRequiredView(source, R.id.his_flexbox_layout, "field 'hisFlexboxLayout'");
        target.hisFlexboxLayout = (FlexboxLayout) finder.castView(view, R.id.his_flexbox_layout, "field 'hisFlexboxLayout'");
        // All three ids are sent to one method, and btnClick tells them apart by view.getId().
        view = (View) finder.findRequiredView(source, R.id.search, "method 'btnClick'");
        // ButterKnife's debouncing listener ignores a click that comes straight after another, so
        // a quick double tap calls btnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.back, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.clear, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.editText = null;
        target.flexboxLayout = null;
        target.hisFlexboxLayout = null;
    }
}
