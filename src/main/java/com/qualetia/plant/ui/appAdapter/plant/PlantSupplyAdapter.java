/*
 * Binds each supply listing to a recycler row with its first cover image, view count, plant name
 * and price. convert is called by the base adapter for each row and uses getLogo to pick the image
 * name, so "a.jpg,b.jpg" loads a.jpg.
 */
package com.qualetia.plant.ui.appAdapter.plant;

import android.text.TextUtils;
import android.view.View;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.purchasePlant;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

//供应
public class PlantSupplyAdapter extends BaseQuickAdapter<purchasePlant,BaseViewHolder>{

    public PlantSupplyAdapter(int layoutResId, List<purchasePlant> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, purchasePlant item,int position) throws ParseException {
        helper.setImageByUrl(R.id.pic,"http://files.storage.example/"+getLogo(item.getCoverPic()));
        helper.setTextViewText(R.id.tv_look,item.getLookCount()+"人查看");
        helper.setTextViewText(R.id.tv_plant,item.getPlantName());
        // An empty or null price shows the negotiable text and hides the unit view. Both branches
        // set that view's visibility because a recycled row may still carry the other state.
        if(!TextUtils.isEmpty(item.getPrice())){
            helper.setTextViewText(R.id.tv_price,item.getPrice());
            helper.getView(R.id.tv_unit).setVisibility(View.VISIBLE);
            helper.setTextViewText(R.id.tv_unit,"元/"+item.getUnit());
        }else{
            helper.setTextViewText(R.id.tv_price,"电议");
            helper.getView(R.id.tv_unit).setVisibility(View.GONE);
        }
    }
    private String getLogo(String coverPic){
        String pic="";
        if(!TextUtils.isEmpty(coverPic)){
            pic = Arrays.asList(coverPic.split(",")).get(0);
        }
        return pic;
    }
}
