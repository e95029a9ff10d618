/*
 * Fills each Vegetables row with an image loaded from the item's URL and its title followed by the
 * fixed suffix "种子教程".
 */
package com.qualetia.plant.ui.appAdapter.vegetables;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Vegetables;

import java.text.ParseException;
import java.util.List;

public class VegetablesAdapter extends BaseQuickAdapter<Vegetables, BaseViewHolder> {

    public VegetablesAdapter(int layoutResId, List<Vegetables> data){
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Vegetables item, int position) throws ParseException {
        helper.setImageByUrl(R.id.pic,item.getVegetablesImg());
        // This is plain string concatenation, so a null title shows as "null种子教程".
        helper.setTextViewText(R.id.tv_title,item.getVegetablesTitle()+"种子教程");
    }
}
