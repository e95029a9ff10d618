/*
 * Binds Plant search results to rows by writing each plant's name into tv_name. Nothing else in
 * the row is set.
 */
package com.qualetia.plant.ui.appAdapter;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Plant;

import java.text.ParseException;
import java.util.List;

/**
 * 花卉搜索列表
 */
public class PlantSelectAdapter extends BaseQuickAdapter<Plant, BaseViewHolder> {

    public PlantSelectAdapter(int layoutResId, List<Plant> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Plant item, int position) throws ParseException {

        helper.setTextViewText(R.id.tv_name, item.getPlantName());


    }

}
