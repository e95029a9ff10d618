/*
 * List adapter for nearby places from an AMap POI search, showing each place's title as the name
 * and its snippet as the address line.
 */
package com.qualetia.plant.ui.appAdapter.poi;

import com.amap.api.services.core.PoiItem;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;

import java.text.ParseException;
import java.util.List;

/**
 * 附近地点
 */
public class PoiSearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public PoiSearchAdapter(int layoutResId, List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item, int position) throws ParseException {
        helper.setTextViewText(R.id.tv_name, item.getTitle())
                .setTextViewText(R.id.tv_address, item.getSnippet());
    }
}
