/*
 * Shows one shipping address per list row, putting the receiver's city, street address, name and
 * phone into four text views and showing a default tag only for the address flagged as default.
 */
package com.qualetia.plant.ui.appAdapter.address;

import android.view.View;

import androidx.annotation.Nullable;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Address;

import java.text.ParseException;
import java.util.List;

/**
 * 收货地址-适配器
 */
public class AddressAdapter extends BaseQuickAdapter<Address,BaseViewHolder> {
    public AddressAdapter(int layoutResId, @Nullable List<Address> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Address item, int position) throws ParseException {
        // An isDefault of exactly 1 shows the tag and any other value hides it with GONE, so it
        // takes no space. Both branches set visibility so a reused row never keeps the previous
        // item's tag.
        if(item.getIsDefault()==1){//是默认地址，显示默认
            helper.getView(R.id.tv_default).setVisibility(View.VISIBLE);
        }else {//不是默认，不显示
            helper.getView(R.id.tv_default).setVisibility(View.GONE);
        }
        helper.setTextViewText(R.id.tv_city,item.getReceiverCity());//城市
        helper.setTextViewText(R.id.tv_address,item.getReceiverAddress());//详细地址
        helper.setTextViewText(R.id.tv_name,item.getReceiverName());//收件人
        helper.setTextViewText(R.id.tv_phone,item.getReceiverPhone());//电话

    }
}
