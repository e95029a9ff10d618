/*
 * Screen that shows a document in a WebView. It reads the location from the doc extra and loads it
 * either as a web URL or as a file from the app's assets, with zooming allowed but no on-screen
 * zoom buttons.
 */
package com.qualetia.plant.ui;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.blankj.utilcode.util.RegexUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;

/**
 * 加载docx
 */
public class DocxActivity extends BaseAty {
    @Bind(R.id.webView)
    WebView webView;

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doc;
    }

    @Override
    public void initData() {
        String url = getIntent().getExtras().getString("doc");
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        // Anything that is not a full URL is treated as a path inside the assets folder, e.g. a
        // doc value of docs/terms.html loads that file from assets.
        if (RegexUtils.isURL(url)) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl("file:///android_asset/" + url);
        }

    }

    @Override
    public void requestData() {

    }

}
