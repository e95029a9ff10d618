/*
 * Shows PlantSku items as rows with a cover image, name and price followed by a yuan suffix. It
 * also offers two standalone string helpers: one joins a specification list and one splits a
 * comma-separated picture list.
 */
package com.qualetia.plant.ui.appAdapter;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.PlantSku;
import com.qualetia.plant.domain.Specification;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

/**
 * 经销商 产品
 */
public class MerchantAdapter extends BaseQuickAdapter<PlantSku, BaseViewHolder> {


    public MerchantAdapter(int layoutResId, List<PlantSku> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PlantSku item, int position) throws ParseException {




        // The cover picture is loaded from getCoverPic as given, with no host prefix, unlike the
        // adapters here that prepend one.
        helper.setImageByUrl(R.id.pic,item.getCoverPic())
                .setTextViewText(R.id.tv_name, item.getPlantSkuName())
                .setTextViewText(R.id.tv_price, item.getPlantSkuPrice() + "元");



    }

    public String coverSpecification(List<Specification> specifications) {

        String tag = "";

        // Joins each specification's name and key name, with "/" between entries but not after the
        // last. For example, (Height,1m),(Width,2m) gives "Height1m/Width2m", an empty list gives
        // "", and a null list throws NullPointerException.
        for (int i = 0; i < specifications.size(); i++) {
            Specification specification = specifications.get(i);

            if (i == specifications.size() - 1) {
                tag += specification.getSpecificationName() + specification.getSpecificationKeyName();
            } else {
                tag += specification.getSpecificationName() + specification.getSpecificationKeyName() + "/";
            }
        }

        return tag;

    }

    public List<String> coverPic(String str) {

        String[] split = str.split(",");

        // Arrays.asList returns a fixed-size list backed by the split array, so add or remove on
        // it throws. Trailing empty pieces are dropped by split, so "a,b," yields [a, b].
        List<String> pics = Arrays.asList(split);

        return pics;
    }
}
