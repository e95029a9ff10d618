/*
 * Shows the static activity_shili layout under a toolbar titled by initToolbar. No data is
 * requested, and the request and network-change hooks are empty.
 */
package com.qualetia.plant.ui.activity.shop;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;

/**
 * 描述：店铺实力
 */
public class ShopShiliActivity extends BaseAty {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shili;
    }

    @Override
    public void initData() {

        initToolbar(mToolbar, "实力展示");

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean netWorkState) {

    }
}
