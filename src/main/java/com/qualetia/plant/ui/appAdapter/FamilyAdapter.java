/*
 * Recycler adapter that binds each FamilyPlant row's logo image, name and description. The stored
 * logo path is prefixed with the fixed image host to form the image URL, and the three setters are
 * chained on the helper.
 */
package com.qualetia.plant.ui.appAdapter;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.FamilyPlant;

import java.text.ParseException;
import java.util.List;

public class FamilyAdapter extends BaseQuickAdapter<FamilyPlant,BaseViewHolder> {
    public FamilyAdapter(int layoutResId, List<FamilyPlant> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyPlant item, int position) throws ParseException {
        helper.setImageByUrl(R.id.pic, "http://img-bucket.example/"+item.getLogoPic())
                .setTextViewText(R.id.tv_name, item.getName())
                .setTextViewText(R.id.tv_content, item.getDescribe());
    }
}
