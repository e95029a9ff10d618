/*
 * Shows recommended plants with a cover image and name, and caps the number of rows reported to
 * the list at six.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Plant;

import java.util.List;

/**
 * 推荐adapter，最多显示6条
 */


public class RecommendAdapter extends CommonAdapter<Plant> {


    public RecommendAdapter(Context context, List<Plant> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);

    }

    @Override
    public int getCount() {

        // Null data gives 0 and more than six items gives 6, so ten items show the first six rows.
        // Otherwise the superclass count is used.
        if (mDatas == null) {
            return 0;
        }else{

            if (mDatas.size()>6){
                return 6;
            }

        }
        return super.getCount();
    }

    @Override
    public void convert(ViewHolder holder, Plant item, int positon) {


        // The cover URL is the storage host followed by the plant's cover path.
        holder.setImageByUrl(R.id.pic, "http://plant-oss.example/"+item.getCoverPic());
        holder.setTextViewText(R.id.name, item.getPlantName());



    }
}
