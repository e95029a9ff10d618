/*
 * Shows PlantSku offers with the merchant name and district, the SKU name, its concatenated
 * specifications, a price in yuan, and a cover image. The image URL is the storage host plus the
 * cover path.
 */
package com.qualetia.plant.ui.appAdapter;

import android.text.TextUtils;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.PlantSku;
import com.qualetia.plant.domain.Specification;

import java.text.ParseException;
import java.util.List;

public class PlantSkuAdapter extends BaseQuickAdapter<PlantSku, BaseViewHolder> {


    public PlantSkuAdapter(int layoutResId, List<PlantSku> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PlantSku item, int position) throws ParseException {

        // The merchant name is written only when non-empty, so an empty name leaves the view's
        // existing text. getMerchantVo must not return null here or below.
        if (!TextUtils.isEmpty(item.getMerchantVo().getName())) {
            helper.setTextViewText(R.id.tv_name, item.getMerchantVo().getName());
        }
        helper

                .setTextViewText(R.id.tv_location, item.getMerchantVo().getDistrict())
                .setTextViewText(R.id.tv_description, item.getPlantSkuName())
                .setTextViewText(R.id.tv_specification, getSpecification(item.getSpecificationVos()))
                .setTextViewText(R.id.tv_price, item.getPlantSkuPrice() + "元")
                .setImageByUrl(R.id.pic, "http://plant-oss.example/" + item.getCoverPic());

    }

    public  String getSpecification(List<Specification> specifications){
        String  specificationKey="";
        // Appends each spec's name and key name with no separator. For example,
        // (Height,1m),(Width,2m) gives "Height1mWidth2m"; an empty list gives "" and a null list
        // throws NullPointerException.
        for (Specification specification:specifications){
            specificationKey+=specification.getSpecificationName()+specification.getSpecificationKeyName();
        }
        return  specificationKey;
    }

}
