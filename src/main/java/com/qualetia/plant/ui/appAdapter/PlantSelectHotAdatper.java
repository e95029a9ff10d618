/*
 * Lists hot plant searches through CommonAdapter, taking the data and row layout id from the
 * caller and writing each plant's name into tv_name.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Plant;

import java.util.List;

/**
 * 花卉热门搜索
 */


public class PlantSelectHotAdatper extends CommonAdapter<Plant> {


    public PlantSelectHotAdatper(Context context, List<Plant> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);

    }




    @Override
    public void convert(ViewHolder holder, Plant item, int positon) {


        holder.setTextViewText(R.id.tv_name, item.getPlantName());


    }
}
