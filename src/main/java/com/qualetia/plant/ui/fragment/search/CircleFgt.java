/*
 * Fragment that inflates the circle search layout and loads no data, since initData and
 * requestData are both empty.
 */
package com.qualetia.plant.ui.fragment.search;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;

/**
 * 首页圈子分类
 */
public class CircleFgt extends BaseFgt {


    @Override
    public int getLayoutId() {
        return R.layout.fgt_search_circle;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }


}
