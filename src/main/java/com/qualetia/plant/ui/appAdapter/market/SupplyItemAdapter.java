/*
 * Renders supply listings through BaseQuickAdapter with the same fields as the supply view holder,
 * but it handles an empty price and an empty grade explicitly. No click listener is set here.
 */
package com.qualetia.plant.ui.appAdapter.market;

import android.text.TextUtils;
import android.view.View;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.util.TimeUtil;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

public class SupplyItemAdapter extends BaseQuickAdapter<purchasePlant, BaseViewHolder> {
    public SupplyItemAdapter( int layoutResId, List<purchasePlant> data) {
        super( layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, purchasePlant item, int position) throws ParseException {
        helper.setImageByUrl(R.id.pic, "http://media.plant-market.example/"+getLogo(item.getCoverPic()));
        helper.setTextViewText(R.id.tv_look,item.getLookCount()+"人查看");
        // With a price, the unit view shows the fixed currency text plus the unit. Without one, a
        // fixed label replaces the price and the unit view is hidden. Visibility is reset both
        // ways for recycled rows.
        if (!TextUtils.isEmpty(item.getPrice())){
            helper.setTextViewText(R.id.tv_price, item.getPrice());
            helper.getView(R.id.tv_unit).setVisibility(View.VISIBLE);
            helper.setTextViewText(R.id.tv_unit, "元/"+item.getUnit());
        }else {
            helper.setTextViewText(R.id.tv_price, "电议");
            helper.getView(R.id.tv_unit).setVisibility(View.GONE);
        }

        helper.setTextViewText(R.id.tv_plant,item.getPlantName());
        if (!TextUtils.isEmpty(item.getDistrict())){
            helper.setTextViewText(R.id.tv_address,item.getDistrict());

        }

        // Hidden first. Then grade "1" or "2" picks one of two badge images. A null or empty grade
        // skips the equals checks altogether.
        helper.getView(R.id.vip).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getUserGrade())){
            if (item.getUserGrade().equals("1")){
                helper.getView(R.id.vip).setBackgroundResource(R.mipmap.mine_huang);
                helper.getView(R.id.vip).setVisibility(View.VISIBLE);
            }
            if (item.getUserGrade().equals("2")){
                helper.getView(R.id.vip).setBackgroundResource(R.mipmap.mine_zuan);
                helper.getView(R.id.vip).setVisibility(View.VISIBLE);
            }

        }else {
            helper.getView(R.id.vip).setVisibility(View.GONE);

        }
        // The creation time is parsed with no empty check, and a ParseException leaves convert.
        helper.setTextViewText(R.id.tv_time, TimeUtil.getTimeFormatText(TimeUtil.stringToDate(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss")));

    }
    /**
     * Takes the first comma-separated entry: "a.jpg,b.jpg" gives "a.jpg", and an empty or null
     * field gives "".
     */
    private String getLogo(String coverPic){
        String pic ="";
        if (!TextUtils.isEmpty(coverPic)){
            pic =(String) Arrays.asList(coverPic.split(",")).get(0);
        }
        return pic;
    }
}
