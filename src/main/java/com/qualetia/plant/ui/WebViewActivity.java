/*
 * Shows a page in a WebView under a toolbar title, both read from the launching intent's extras.
 * JavaScript is enabled, and a plain WebViewClient keeps link navigation inside this view instead
 * of handing it to a browser.
 */
package com.qualetia.plant.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;

/**
 * 网页(extras: title, url)
 */
public class WebViewActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        // getExtras is null when the intent carries none, so callers must pass a bundle; a missing
        // title falls back to empty text.
        Bundle bundle = getIntent().getExtras();
        initToolbar(mToolbar, bundle.getString("title", ""));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(bundle.getString("url"));
    }

    @Override
    public void requestData() {

    }
}
