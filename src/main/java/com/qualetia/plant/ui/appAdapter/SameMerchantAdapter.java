/*
 * Binds each PlantSku to a row of a quick adapter. The first entry of its comma-separated cover
 * picture field becomes the image URL, and the name, price and merchant district fill the text
 * views.
 */
package com.qualetia.plant.ui.appAdapter;

import android.text.TextUtils;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.PlantSku;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

public class SameMerchantAdapter extends BaseQuickAdapter<PlantSku,BaseViewHolder> {
    public SameMerchantAdapter(int layoutResId, List<PlantSku> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlantSku item,int position) throws ParseException {
        try {
            // Only the first cover picture is shown. It is URL-encoded as UTF-8 before the host
            // prefix is added, so "a b.jpg" becomes "a+b.jpg".
            helper.setImageByUrl(R.id.pic,"http://images.example/"+URLEncoder.encode(coverPic(item.getCoverPic()).get(0), "utf-8"))
                    .setTextViewText(R.id.tv_name,item.getPlantSkuName())
                    .setTextViewText(R.id.tv_price,item.getPlantSkuPrice()+"元");
            // A null or empty district leaves the address view as it was.
            if (!TextUtils.isEmpty(item.getMerchantVo().getDistrict())) {
                helper.setTextViewText(R.id.tv_address,item.getMerchantVo().getDistrict());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public List<String> coverPic(String coverpic){
        // A value with no comma gives a one-element list, so get(0) returns the whole string.
        List<String> list = Arrays.asList(coverpic.split(","));
        return list;
    }
}
