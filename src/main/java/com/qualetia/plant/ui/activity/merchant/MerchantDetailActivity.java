/*
 * Screen that only hands its layout, activity_merchant_detail, to the base activity; its data,
 * request and network-change hooks are all empty.
 */
package com.qualetia.plant.ui.activity.merchant;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;

public class MerchantDetailActivity extends BaseAty {
    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean isConnected) {

    }
}
