/*
 * Fills each purchasePlant row in a shop goods list: the price with a "元/"-prefixed unit, a
 * reformatted creation time, a specification summary built from a JSON string, and a cover image
 * loaded through a Fresco SimpleDraweeView. One selected position is kept in pos. setPos changes
 * it and redraws every row, and convert shows the is_select marker on the row whose position
 * equals pos and hides it on all others.
 */
package com.qualetia.plant.ui.appAdapter.shop;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.CategorySpecification;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.TimeUtil;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

public class MyShopGoodsAdapter extends BaseQuickAdapter<purchasePlant, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows the selection marker until setPos is called.
     */
    private int pos=0;

    public MyShopGoodsAdapter(int layoutResId, List<purchasePlant> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, purchasePlant item, int position) throws ParseException {

        if (!TextUtils.isEmpty(item.getPrice())){
            helper.setTextViewText(R.id.tv_price,item.getPrice());
            helper.setTextViewText(R.id.tv_unit,"元/"+item.getUnit());
            helper.getView(R.id.tv_unit).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getCreateTime())){
            // The stored time must match "yyyy-MM-dd HH:mm:ss" to be parsed before
            // TimeUtil.DatetoString reformats it for display.
            String s2 = TimeUtil.DatetoString(TimeUtil.stringToDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            helper.setTextViewText(R.id.tv_time,s2);
        }
        if (!TextUtils.isEmpty(item.getSpecification())){
            helper.setTextViewText(R.id.tv_dec,getSpe(item.getSpecification()));
        }

        Resources r = mContext.getResources();
        // A new hierarchy is built on every bind: a 300 ms fade, with one placeholder drawable
        // used for both loading and failure, and all three images center-cropped.
        GenericDraweeHierarchyBuilder genericDraweeHierarchyBuilder = new GenericDraweeHierarchyBuilder(r);
        SimpleDraweeView imageView = helper.getView(R.id.pic);
        GenericDraweeHierarchy build = genericDraweeHierarchyBuilder.setFadeDuration(300)
                .setPlaceholderImage(R.drawable.place_holder_h)
                .setFailureImage(R.drawable.place_holder_h)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        imageView.setHierarchy(build);
        imageView.setImageURI(Uri.parse("http://plant-media.example/"+getLogo(item.getCoverPic())) + "?x-oss-process=style/plantIfno_style");

        if (pos==position){
            helper.getView(R.id.is_select).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.is_select).setVisibility(View.GONE);
        }

    }

    /**
     * notifyDataSetChanged rebinds all rows, which lets the row that was selected before hide its
     * marker as well as showing the marker on the new row.
     */
    public void setPos(int pos){
        this.pos=pos;
        notifyDataSetChanged();
    }

    /**
     * Returns the first comma-separated entry, or "" for null or empty input. "a.jpg,b.jpg" gives
     * "a.jpg", and "a.jpg" with no comma comes back whole.
     */
    private String getLogo(String coverPic){
        String pic = "";
        if (!TextUtils.isEmpty(coverPic)){
            pic = Arrays.asList(coverPic.split(",")).get(0);
        }

        return pic;
    }

    /**
     * Parses spe as a JSON array of CategorySpecification and skips entries with an empty value.
     * Each remaining entry adds "name:value \n\n ", so [{Height, 2m}, {Width, ""}] gives
     * "Height:2m \n\n ". An empty array gives "".
     */
    public String getSpe(String spe){
        String speString = "";
        List<CategorySpecification> list = AppJsonUtil.getMyArrayList(spe, CategorySpecification.class);
        for (CategorySpecification categorySpecification:list) {
            if (!TextUtils.isEmpty(categorySpecification.getValue())){
                speString = speString+categorySpecification.getSpecificationName()+":"+categorySpecification.getValue()+" \n\n ";
            }

        }
      return speString;
    }
}
