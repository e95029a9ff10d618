/*
 * Binds the DocxActivity webView field to the R.id.webView view on bind and sets it back to null
 * on unbind.
 */
package com.qualetia.plant.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.qualetia.plant.R;

public class DocxActivity$$ViewBinder<T extends DocxActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with the field name in its message if the layout lacks this id.
        view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
    }
}
