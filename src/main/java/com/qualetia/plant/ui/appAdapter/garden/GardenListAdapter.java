/*
 * List adapter for the user's gardens. Each row shows the garden's cover image and plant name, and
 * tapping the row opens the garden circle screen.
 */
package com.qualetia.plant.ui.appAdapter.garden;

import android.os.Bundle;
import android.view.View;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Garden;
import com.qualetia.plant.ui.activity.garden.GardenCircleActivity;

import java.text.ParseException;
import java.util.List;

/**
 * 我的花园
 */
public class GardenListAdapter extends BaseQuickAdapter<Garden, BaseViewHolder> {

    public GardenListAdapter(int layoutResId, List<Garden> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Garden item, int position) throws ParseException {
        helper.setImageByUrl(R.id.img, "http://images.example/" + item.getCoverPic())
                .setTextViewText(R.id.tv_name, item.getPlantName());
        // The listener is set on every bind, so a recycled row always opens the garden it
        // currently shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The garden id and plant name go to the next screen under the keys gardenId and
                // gardenName; the cast requires the adapter's context to be a BaseAty.
                Bundle bundle = new Bundle();
                bundle.putString("gardenId", item.getId());
                bundle.putString("gardenName", item.getPlantName());
                ((BaseAty) mContext).startActivity(GardenCircleActivity.class, bundle);
            }
        });
    }
}
