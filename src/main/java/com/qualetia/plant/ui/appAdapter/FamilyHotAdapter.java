/*
 * List adapter for FamilyPlant rows that shows the logo image loaded from the fixed image host and
 * the name. The content line shows the plant's getFunction text rather than its description.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.FamilyPlant;

import java.util.List;

public class FamilyHotAdapter extends CommonAdapter<FamilyPlant> {
    public FamilyHotAdapter(Context context, List<FamilyPlant> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, FamilyPlant item, int positon) {
        holder.setImageByUrl(R.id.pic, "http://img-bucket.example/" + item.getLogoPic());
        holder.setTextViewText(R.id.tv_name, item.getName())
                .setTextViewText(R.id.tv_content, item.getFunction());
    }
}
