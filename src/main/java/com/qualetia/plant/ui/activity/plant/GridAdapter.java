/*
 * Fills a specification grid from CategorySpecification items. Positions 0 and 1 become header
 * cells with fixed labels at 16sp. Every other position shows the item's name and value at 12sp,
 * with a unit suffix added unless the item is marked selected.
 */
package com.qualetia.plant.ui.activity.plant;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.and.yzy.frame.adapter.NewBaseAdapter;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.CategorySpecification;

import java.util.List;

class GridAdapter extends NewBaseAdapter<CategorySpecification> {

    public GridAdapter(Context mContext, List<CategorySpecification> mListData, int mItemLayoutId) {
        super(mContext, mListData, mItemLayoutId);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public void convert(ViewNoHolder viewHolder, CategorySpecification item, int positon) {
        // The items at positions 0 and 1 are never read: these cells show the two fixed labels,
        // white text and the default spec background.
        if (positon == 0||positon ==1) {
            viewHolder.setTextViewText(R.id.tv_spe, "规格名称");
            viewHolder.setTextViewText(R.id.tv_value, "规格参数");
            TextView mTvSpe= (TextView) getView(R.id.tv_spe);
            TextView mTvValue= (TextView) getView(R.id.tv_value);
            mTvSpe.setTextSize(16);
            mTvValue.setTextSize(16);
            viewHolder.setTextViewColor(R.id.tv_spe, R.color.white);
            viewHolder.setTextViewColor(R.id.tv_value, R.color.white);
            viewHolder.setBackgroundResource(R.id.tv_spe, R.drawable.item_spe_default);
            viewHolder.setBackgroundResource(R.id.tv_value, R.drawable.item_spe_default);

        } else {

            TextView mTvSpe = (TextView) getView(R.id.tv_spe);
            TextView mTvValue = (TextView) getView(R.id.tv_value);
            mTvSpe.setTextSize(12);
            mTvValue.setTextSize(12);
            // When the value is empty or null, neither the cell's texts nor the ly container's
            // visibility is set here.
            if (!TextUtils.isEmpty(item.getValue())) {
                viewHolder.setViewVisibility(R.id.ly, View.VISIBLE);
                viewHolder.setTextViewText(R.id.tv_spe, item.getSpecificationName());

                // An isSelect of "1" shows the value unchanged. Otherwise the name "杆径" gets the
                // 公分 suffix and any other name gets 厘米, so a value of 5 on 杆径 reads 5公分.
                if (item.getIsSelect().equals("1")) {
                    viewHolder.setTextViewText(R.id.tv_value, item.getValue());
                } else {
                    if (item.getSpecificationName().equals("杆径")) {
                        viewHolder.setTextViewText(R.id.tv_value, item.getValue() + "公分");
                    } else {
                        viewHolder.setTextViewText(R.id.tv_value, item.getValue() + "厘米");
                    }
                }
            }
        }
    }
}
