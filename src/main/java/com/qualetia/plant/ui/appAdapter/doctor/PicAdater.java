/*
 * Adapter for a list of image paths: convert loads each item into the R.id.pic image view by
 * appending it to a fixed base address, so items must be paths relative to that base.
 */
package com.qualetia.plant.ui.appAdapter.doctor;

import android.content.Context;

import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.adapter.ViewHolder;
import com.qualetia.plant.R;

import java.util.List;

/**
 * 九宫格图片
 */
public class PicAdater extends CommonAdapter<String> {

    public PicAdater(Context context, List<String> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int positon) {
        holder.setImageByUrl(R.id.pic, "http://images.example/" + item);
    }
}
