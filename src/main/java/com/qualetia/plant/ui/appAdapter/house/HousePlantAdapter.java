/*
 * List adapter for plants on sale that shows, for each item, the first cover picture, the name,
 * the district and a price-per-unit label.
 */
package com.qualetia.plant.ui.appAdapter.house;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.purchasePlant;

import java.text.ParseException;
import java.util.List;

/**
 * 家庭植物-在售商品
 */
public class HousePlantAdapter extends BaseQuickAdapter<purchasePlant, BaseViewHolder> {
    private OnButtonListener onItemClick;

    public HousePlantAdapter(int layoutResId, List<purchasePlant> data) {
        super(layoutResId, data);
    }

    public void setOnItemClick(OnButtonListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, purchasePlant item, int position) throws ParseException {
        // coverPic may hold several names separated by commas and only the first is shown, e.g.
        // 'a.jpg,b.jpg' shows a.jpg; the price label joins price, a unit sign and the unit, e.g.
        // 12 and pot give 12元/pot.
        helper.setImageByUrl(R.id.pic, "http://images.example/" + item.getCoverPic().split(",")[0])
                .setTextViewText(R.id.tv_name, item.getPlantName())
                .setTextViewText(R.id.tv_address, item.getDistrict())
                .setTextViewText(R.id.tv_price, item.getPrice() + "元/" + item.getUnit());
    }

    public interface OnButtonListener {
        void OnItemClick(int pos);
    }
}
