/*
 * List adapter that shows each string item as an image, loaded from the fixed image host with the
 * item appended as the path.
 */
package com.qualetia.plant.ui.appAdapter;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;

import java.text.ParseException;
import java.util.List;

public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PicAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) throws ParseException {
        helper.setImageByUrl(R.id.pic, "http://images.example/" + item);
    }
}
