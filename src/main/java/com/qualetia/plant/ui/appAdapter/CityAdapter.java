/*
 * Binds the address items of a picker to list rows that show each item's name.
 */
package com.qualetia.plant.ui.appAdapter;

import androidx.annotation.Nullable;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.view.addresspick.YwpAddressBean;

import java.text.ParseException;
import java.util.List;

public class CityAdapter extends BaseQuickAdapter<YwpAddressBean.AddressItemBean, BaseViewHolder> {

    public CityAdapter(int layoutResId, @Nullable List<YwpAddressBean.AddressItemBean> data) {
        super(layoutResId, data);

    }

    /**
     * Only the name is bound. ParseException comes from the base signature, and nothing in this
     * body throws it.
     */
    @Override
    protected void convert(BaseViewHolder helper, YwpAddressBean.AddressItemBean item, int position) throws ParseException {
        helper.setTextViewText(R.id.tv_name, item.getName());
    }
}
