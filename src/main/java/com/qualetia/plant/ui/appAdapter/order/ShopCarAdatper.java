/*
 * Binds cart goods to rows showing the plant name and the price prefixed by the yuan sign, using
 * the price's default string form. The image comes from the first comma-separated cover path under
 * a fixed host prefix.
 */
package com.qualetia.plant.ui.appAdapter.order;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.GoodsInfo;

import java.text.ParseException;
import java.util.List;

public class ShopCarAdatper extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {
    public ShopCarAdatper(int layoutResId, List<GoodsInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item, int position) throws ParseException {
        helper.setImageByUrl(R.id.pic, "http://plant-oss.example/" + item.getCoverPic().split(",")[0]);
        helper.setTextViewText(R.id.tv_name, item.getPlantName())
                .setTextViewText(R.id.tv_price, "￥" + item.getPrice());
    }
}
