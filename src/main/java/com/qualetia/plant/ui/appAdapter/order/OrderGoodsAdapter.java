/*
 * Binds goods entries to rows with name, district and a price line, and loads the first
 * comma-separated cover image appended to a fixed host prefix.
 */
package com.qualetia.plant.ui.appAdapter.order;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.GoodsInfo;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {
    public OrderGoodsAdapter(int layoutResId, List<GoodsInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item, int position) throws ParseException {
        helper.setImageByUrl(R.id.pic, "http://plant-oss.example/" + covertList(item.getCoverPic()).get(0));
        helper.setTextViewText(R.id.tv_name, item.getPlantName())
                .setTextViewText(R.id.tv_address, item.getDistrict())
                .setTextViewText(R.id.tv_price, "价格:" +item.getPrice().toString());
    }

    /**
     * split on "," keeps a leading empty field, so ",a.jpg" yields "" as the first entry, and an
     * empty string yields a one-element list holding ""; the returned list is fixed-size.
     */
    public List<String> covertList(String cover) {
        List<String> list = Arrays.asList(cover.split(","));
        return list;
    }
}
