/*
 * Presents one paid service. initData reads url, name, price, servicesId and type from the intent
 * extras, titles the toolbar with the name, loads the service page into the web view and styles
 * the purchase button by service name. Pressing the button passes name, price, servicesId and the
 * possibly updated type on to ServicesPayActivity.
 */
package com.qualetia.plant.ui.activity.services;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;

public class ServicesActivity extends BaseAty {
    @Bind(R.id.web)
    WebView webView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.sure)
    Button btn;

    private String url = "";
    private String name = "";
    private String price = "";
    private String servicesId = "";
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public void initData() {
        url = getIntent().getExtras().getString("url");
        name = getIntent().getExtras().getString("name");
        price = getIntent().getExtras().getString("price");
        servicesId = getIntent().getExtras().getString("servicesId");
        type = getIntent().getExtras().getInt("type");
        initToolbar(mToolbar, name);
        initWeb();
        initView(name);
    }

    @SuppressLint("ResourceType")
    public void initView(String name) {
        // Five known names set type to 1, 2 or 3 and set the button's background and its text,
        // which holds the price and a unit. For price "98", the first name gives "立即开通，￥98元/年".
        // Any other name keeps the intent's type and leaves the button as laid out. name must not
        // be null, since equals is called on it.
        if (name.equals("黄金会员")) {
            type=1;
            btn.setBackgroundResource(R.mipmap.button_jin);
            btn.setText("立即开通，￥" + price + "元/年");
        } else if (name.equals("钻石会员")) {
            type=1;
            btn.setBackgroundResource(R.mipmap.button_lan);
            btn.setText("立即开通，￥" + price + "元/年");
        } else if (name.equals("首页推广")) {
            type=2;
            btn.setBackgroundResource(R.mipmap.button_lan);
            btn.setText("立即开通，￥" + price + "元/天");
        } else if (name.equals("地图标注")) {
            type=2;
            btn.setBackgroundResource(R.mipmap.button_lan);
            btn.setText("立即开通，￥" + price + "元/永久");
        } else if (name.equals("担保认证")) {
            type=3;
            btn.setBackgroundResource(R.color.blue_main);
            btn.setText("立即开通，￥" + price + "元/永久");
        }

    }

    public void initWeb() {
        hardwareAccelerate();
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Both branches below set another layout algorithm, so SINGLE_COLUMN does not remain in
        // effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allow passive HTTP resources such as images inside HTTPS pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The page address is a fixed base with the url extra appended, so url is a path relative
        // to that base.
        webView.loadUrl("https://assets.example/" + url);
    }

    /**
     * Sets a window flag when getPhoneSDKInt reports 14 or higher; a parse failure gives 0 and
     * skips it.
     */
    private void hardwareAccelerate() {
        if (getPhoneSDKInt() >= 14) {
            getWindow().setFlags(0x1000000, 0x1000000);
        }
    }

    /**
     * Parses the SDK string field, so "21" gives 21. If it is not a number, the stack trace is
     * printed and 0 is returned.
     */
    public int getPhoneSDKInt() {
        int version = 0;
        try {
            version = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean netWorkState) {

    }

    @OnClick({R.id.sure})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.sure:
                // type here is the value initView set when the name matched one of its five cases,
                // else the intent's value.
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("price", price);
                bundle.putString("servicesId", servicesId);
                bundle.putInt("type", type);
                startActivity(ServicesPayActivity.class, bundle);
                break;
        }
    }
}
