/*
 * Renders a compact list of supply listings through BaseQuickAdapter, showing the cover image, the
 * plant name and a combined price-and-unit line. Tapping a row opens the plant detail screen for
 * that listing.
 */
package com.qualetia.plant.ui.appAdapter.market;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.ui.activity.plant.PlantDetailActivity;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

public class HitAdapter extends BaseQuickAdapter<purchasePlant, BaseViewHolder> {
    public HitAdapter(int layoutResId, List<purchasePlant> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final  purchasePlant item, int position) throws ParseException {

        helper.setImageByUrl(R.id.pic,
                "http://media.plant-market.example/" + getLogo(item.getCoverPic()));
        helper.setTextViewText(R.id.tv_name, item.getPlantName());
        // The price and unit are joined into one string with the fixed currency text between them.
        // There is no fallback when the price is empty.
        helper.setTextViewText(R.id.tv_price, item.getPrice() + " 元/" + item.getUnit());
        // A new listener is attached on every convert, so a recycled row opens the item it
        // currently shows. The item is final so that the anonymous listener can capture it.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id is passed under "goodId" as a String.
                bundle.putString("goodId", item.getPurchaseId());
                ((BaseAty)mContext).startActivity(PlantDetailActivity.class, bundle);
            }
        });
    }
    /**
     * Same first-comma rule as the supply view holder: "a.jpg,b.jpg" gives "a.jpg", and an empty
     * or null field gives "".
     */
    private String getLogo(String coverPic){
        String pic ="";
        if (!TextUtils.isEmpty(coverPic)){
             pic =(String) Arrays.asList(coverPic.split(",")).get(0);
        }
        return pic;
    }
}
