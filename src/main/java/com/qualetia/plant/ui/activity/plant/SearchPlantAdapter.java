/*
 * Renders each NewPlant as one row of item_view_supply_text, writing its plant name into tvName,
 * which is the same row layout the category list uses.
 */
package com.qualetia.plant.ui.activity.plant;

import android.content.Context;

import com.and.yzy.frame.adapter.NewBaseAdapter;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.NewPlant;

import java.util.List;

/**
 * 匹配的品种列表
 */
class SearchPlantAdapter extends NewBaseAdapter<NewPlant> {

    public SearchPlantAdapter(List<NewPlant> list, Context context) {
        super(context, list, R.layout.item_view_supply_text);
    }

    @Override
    public void convert(ViewNoHolder holder, NewPlant item, int position) {
        holder.setTextViewText(R.id.tvName, item.getPlantName());
    }
}
