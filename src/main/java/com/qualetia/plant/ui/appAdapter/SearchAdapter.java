/*
 * Fills each search result row with a plant's cover image and name.
 */
package com.qualetia.plant.ui.appAdapter;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Plant;

import java.text.ParseException;
import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<Plant,BaseViewHolder> {

    public SearchAdapter(int layoutResId, List<Plant> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Plant item,int position) throws ParseException {
        // The cover path goes unencoded between the image host and a query parameter naming a
        // processing style, so "p.jpg" gives .../p.jpg?x-oss-process=style/userAvatar_style.
        helper.setImageByUrl(R.id.pic, "http://images.example/"+item.getCoverPic()+"?x-oss-process=style/userAvatar_style");
        helper.setTextViewText(R.id.tv_name,item.getPlantName());
    }
}
