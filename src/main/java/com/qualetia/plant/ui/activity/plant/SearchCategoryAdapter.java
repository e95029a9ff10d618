/*
 * Renders each PlantCategory as one item_view_supply_text row, with its category name in tvName.
 * The class adds no fields of its own to the base adapter, so the row text comes only from the
 * list passed to the constructor.
 */
package com.qualetia.plant.ui.activity.plant;

import android.content.Context;

import com.and.yzy.frame.adapter.NewBaseAdapter;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.PlantCategory;

import java.util.List;

/**
 * 无匹配品种时的分类列表
 */
class SearchCategoryAdapter extends NewBaseAdapter<PlantCategory> {

    public SearchCategoryAdapter(List<PlantCategory> list, Context context) {
        super(context, list, R.layout.item_view_supply_text);
    }

    @Override
    public void convert(ViewNoHolder holder, PlantCategory item, int position) {
        holder.setTextViewText(R.id.tvName, item.getCategoryName());
    }
}
