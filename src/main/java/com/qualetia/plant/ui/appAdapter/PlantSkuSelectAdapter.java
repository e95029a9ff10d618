/*
 * Lists specifications for selection, showing each as its name and key name joined by one space.
 * For example, name Height and key 1m display as "Height 1m".
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Specification;

import java.util.List;

/**
 * 花卉规格列表
 */


public class PlantSkuSelectAdapter extends CommonAdapter<Specification> {


    public PlantSkuSelectAdapter(Context context, List<Specification> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);

    }




    @Override
    public void convert(ViewHolder holder, Specification item, int positon) {


        holder.setTextViewText(R.id.tv_name, item.getSpecificationName()+" "+item.getSpecificationKeyName());


    }
}
