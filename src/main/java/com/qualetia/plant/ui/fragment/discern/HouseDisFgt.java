/*
 * Fragment page for the household tab of seedling identification; it supplies only its layout and
 * loads no data.
 */
package com.qualetia.plant.ui.fragment.discern;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;

/**
 * 苗木识别-家庭
 */
public class HouseDisFgt extends BaseFgt{


    @Override
    public int getLayoutId() {
        return R.layout.fgt_dis_house;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }
}
