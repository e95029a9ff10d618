/*
 * Recycler adapter showing each FamilyPlant's name and logo. The logo URL carries an x-oss-process
 * style parameter, so the image server returns the classly_style variant rather than the raw file.
 */
package com.qualetia.plant.ui.appAdapter;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.FamilyPlant;

import java.text.ParseException;
import java.util.List;

public class FamilyPlantAdapter extends BaseQuickAdapter<FamilyPlant,BaseViewHolder> {
    public FamilyPlantAdapter(int layoutResId, List<FamilyPlant> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyPlant item, int position) throws ParseException {
        helper.setImageByUrl(R.id.pic, "http://img-bucket.example/"+item.getLogoPic()+"?x-oss-process=style/classly_style")
                .setTextViewText(R.id.tvName, item.getName());
    }
}
