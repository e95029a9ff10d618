/*
 * A screen that inflates the goods search layout, with every base-activity hook left empty.
 */
package com.qualetia.plant.ui.activity.plant;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;

public class GoodsSearchActivity extends BaseAty {

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }
}
