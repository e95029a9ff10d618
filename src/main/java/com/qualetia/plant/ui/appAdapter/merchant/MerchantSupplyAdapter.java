/*
 * Binds each purchase listing to a list row: price per unit, plant name, unit and view count go
 * into text views, then the first cover image is loaded through a Fresco drawee. Before the image
 * hierarchy is built, convert resets the app Resources configuration to defaults whenever the font
 * scale is not 1. Because that change is written into the shared Resources, it holds for every
 * later row and for any other view using them. getLogo supplies the image path from a
 * comma-separated cover string.
 */
package com.qualetia.plant.ui.appAdapter.merchant;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.purchasePlant;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

public class MerchantSupplyAdapter extends BaseQuickAdapter<purchasePlant, BaseViewHolder> {
    public MerchantSupplyAdapter(int layoutResId, List<purchasePlant> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, purchasePlant item, int position) throws ParseException {
        helper.setTextViewText(R.id.tv_price,item.getPrice()+"元/"+item.getUnit())
                .setTextViewText(R.id.tv_plant,item.getPlantName())
                .setTextViewText(R.id.tv_unit,item.getUnit())
                .setTextViewText(R.id.tv_look,item.getLookCount()+"人查看");
        Resources res=mContext.getResources();
        // Comparing fontScale exactly with 1 means any non-default system font size, larger or
        // smaller, triggers the reset on every bind until the scale reads 1.
        if(res.getConfiguration().fontScale != 1){//非默认值
            Configuration config = new Configuration();
            config.setToDefaults(); //设置为默认
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        // The hierarchy uses the same drawable for placeholder and failure, and all three layers
        // crop to fill the view.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(res);
        SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.pic);
        GenericDraweeHierarchy hierarchy = builder
                .setFadeDuration(300)
                .setPlaceholderImage(R.drawable.place_holder_h)
                .setFailureImage(R.drawable.place_holder_h)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        imageView.setHierarchy(hierarchy);
        // A null or empty cover string gives an empty path, so the request goes to the bare host
        // prefix.
        imageView.setImageURI(Uri.parse("http://plant-oss.example/" + getLogo(item.getCoverPic())));
    }
    /**
     * Returns the text before the first comma, e.g. "a.jpg,b.jpg" gives "a.jpg"; a string with no
     * comma comes back whole, and null or empty gives "".
     */
    private String getLogo(String coverPic) {
        String pic="";
        if(!TextUtils.isEmpty(coverPic)){
            pic=Arrays.asList(coverPic.split(",")).get(0);
        }
        return pic;
    }

}
