/*
 * Renders purchase requests through BaseQuickAdapter: the name, the quantity with its unit, a
 * specification summary decoded from JSON, the relative creation time and the district. Optional
 * fields are written only when non-empty, and an empty district falls back to a fixed label.
 */
package com.qualetia.plant.ui.appAdapter.market;

import android.text.TextUtils;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.CategorySpecification;
import com.qualetia.plant.domain.PurchaseInfo;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.TimeUtil;

import java.text.ParseException;
import java.util.List;

public class PurchaseItemAdapter  extends BaseQuickAdapter<PurchaseInfo,BaseViewHolder> {
    public PurchaseItemAdapter( int layoutResId, List<PurchaseInfo> data) {
        super( layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PurchaseInfo item, int position) throws ParseException {
        helper.setTextViewText(R.id.tv_plant,item.getPurchaseName());
        // The quantity and unit are concatenated with no separator.
        helper.setTextViewText(R.id.tv_number,item.getPurchaseNum()+item.getUnit());
        // An empty specification leaves the view unwritten, so a recycled row can keep earlier
        // text.
        if (!TextUtils.isEmpty(item.getPurchaseSpecification())){
            helper.setTextViewText(R.id.tv_spe,getSpe(item.getPurchaseSpecification()));

      }
        // A malformed creation time throws ParseException out of convert.
        if (!TextUtils.isEmpty(item.getCreateTime()))
            helper.setTextViewText(R.id.tv_creattime, TimeUtil.getTimeFormatText(TimeUtil.stringToDate(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss")));
        if (!TextUtils.isEmpty(item.getDistrict())){
            helper.setTextViewText(R.id.tv_district,item.getDistrict());

        }else {
            helper.setTextViewText(R.id.tv_district,"全国");

        }

    }
    /**
     * Parses the JSON array into CategorySpecification entries and joins those with a non-empty
     * value as "name:value ", including a trailing space. For example, height=2 and width="" give
     * "height:2 ".
     */
    public String getSpe(String spe){
        String speString = "";

        List<CategorySpecification> list = AppJsonUtil.getMyArrayList(spe,CategorySpecification.class);
        for (CategorySpecification categorySpecification : list){
            if (!TextUtils.isEmpty(categorySpecification.getValue())){
                speString += categorySpecification.getSpecificationName()+":"+ categorySpecification.getValue() +" ";
            }
        }
       return  speString;

    }
}
