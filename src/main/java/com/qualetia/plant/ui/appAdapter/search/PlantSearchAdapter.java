/*
 * Binds a plant search result to its row: the cover image is loaded from the storage host prefix
 * plus the cover name, followed by the plant name and labelled family and alias lines. The base
 * adapter calls convert for each row it shows.
 */
package com.qualetia.plant.ui.appAdapter.search;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Plant;

import java.text.ParseException;
import java.util.List;

public class PlantSearchAdapter extends BaseQuickAdapter<Plant,BaseViewHolder>{

    public PlantSearchAdapter(int layoutResId, List<Plant> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Plant item,int position) throws ParseException {
        helper.setImageByUrl(R.id.pic,"http://files.storage.example/"+item.getCoverPic());
        helper.setTextViewText(R.id.tv_name,item.getPlantName());
        helper.setTextViewText(R.id.tv_type,"科属: "+item.getDiscName());
        helper.setTextViewText(R.id.tv_otherName,"别名: "+item.getOtherName());
    }
}
