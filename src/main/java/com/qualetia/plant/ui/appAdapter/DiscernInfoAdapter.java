/*
 * Recycler adapter for Infomation items whose convert binds no fields, so each row shows its
 * layout exactly as inflated.
 */
package com.qualetia.plant.ui.appAdapter;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.domain.Infomation;

import java.text.ParseException;
import java.util.List;

public class DiscernInfoAdapter extends BaseQuickAdapter<Infomation, BaseViewHolder> {
    public DiscernInfoAdapter(int layoutResId, List<Infomation> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Infomation item, int position) throws ParseException {

    }
}
