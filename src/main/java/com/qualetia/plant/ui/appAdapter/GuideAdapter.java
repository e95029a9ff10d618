/*
 * Binds plant SKUs into list rows showing the plant name, its first specification, a reference
 * price suffixed with 元, and one cover picture that every row shares.
 */
package com.qualetia.plant.ui.appAdapter;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.PlantSku;

import java.text.ParseException;
import java.util.List;

public class GuideAdapter extends BaseQuickAdapter<PlantSku, BaseViewHolder> {
    /**
     * Cover picture path given once at construction and shown in every row, prefixed with the
     * media host.
     */
    private String coverPic;

    public GuideAdapter(int layoutResId, List<PlantSku> data,String coverPic) {
        super(layoutResId, data);
        this.coverPic=coverPic;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlantSku item, int position) throws ParseException {
        // Only the first specification entry is shown, as name: key name, so each SKU needs at
        // least one entry in its specification list.
        helper.setTextViewText(R.id.tv_name,item.getPlantName())
                .setTextViewText(R.id.tv_specification,item.getSpecificationVos().get(0).getSpecificationName()+": "+item.getSpecificationVos().get(0).getSpecificationKeyName())
                .setImageByUrl(R.id.img,"http://media.example/"+coverPic)
                .setTextViewText(R.id.tv_price,item.getPlantSkuReferencePrice()+"元");
    }
}
