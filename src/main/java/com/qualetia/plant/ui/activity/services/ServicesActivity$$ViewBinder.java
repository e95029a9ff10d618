/*
 * Wires ServicesActivity to its layout. bind stores the web view, toolbar and confirm button from
 * the source into the target's fields, and the confirm view gets a debounced click listener that
 * calls the target's btnClick. findRequiredView fails with the quoted description if an id is
 * missing. unbind clears the three fields but leaves the listener in place.
 */
package com.qualetia.plant.ui.activity.services;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualetia.plant.R;

public class ServicesActivity$$ViewBinder<T extends ServicesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.web, "field 'webView'");
        target.webView = finder.castView(view, R.id.web, "field 'webView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.sure, "field 'btn' and method 'btnClick'");
        target.btn = finder.castView(view, R.id.sure, "field 'btn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.mToolbar = null;
        target.btn = null;
    }
}
