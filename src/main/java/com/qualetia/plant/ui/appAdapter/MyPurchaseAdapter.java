/*
 * Adapter for Purchase rows whose convert sets nothing, so each row shows only what its inflated
 * layout already holds.
 */
package com.qualetia.plant.ui.appAdapter;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.domain.Purchase;

import java.text.ParseException;
import java.util.List;

/**
 * 我的求购
 */
public class MyPurchaseAdapter extends BaseQuickAdapter<Purchase, BaseViewHolder> {

    public MyPurchaseAdapter(int layoutResId, List<Purchase> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Purchase item, int position) throws ParseException {
    }
}
