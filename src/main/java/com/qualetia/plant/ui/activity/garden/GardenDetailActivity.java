/*
 * Shows the garden detail layout only; its data, request and network hooks are all empty.
 */
package com.qualetia.plant.ui.activity.garden;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;

/**
 * 盆栽详情
 */

public class GardenDetailActivity extends BaseAty {

    @Override
    public int getLayoutId() {
        return R.layout.activity_garden_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }
}
