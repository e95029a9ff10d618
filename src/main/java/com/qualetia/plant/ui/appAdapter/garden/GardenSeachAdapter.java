/*
 * Search result adapter for plants: each row shows the item's cover picture from the fixed image
 * host and its plant name, and no click handling is set here.
 */
package com.qualetia.plant.ui.appAdapter.garden;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.GardenSelect;

import java.text.ParseException;
import java.util.List;

/**
 * 花园-搜索植物
 */
public class GardenSeachAdapter extends BaseQuickAdapter<GardenSelect, BaseViewHolder> {

    public GardenSeachAdapter(int layoutResId, List<GardenSelect> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GardenSelect item, int position) throws ParseException {
        // The cover value is appended to the host prefix as a relative path.
        helper.setImageByUrl(R.id.pic, "http://images.example/" + item.getCoverPic())
                .setTextViewText(R.id.tvName, item.getPlantName());
    }
}
