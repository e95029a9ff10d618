/*
 * Binds each plant comment to a row using the same title, content and time view ids as the notice
 * rows. The sender's name fills the title slot, the comment details fill the content slot, and the
 * creation time is shown as given.
 */
package com.qualetia.plant.ui.appAdapter.notice;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.PlantComments;

import java.text.ParseException;
import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<PlantComments, BaseViewHolder> {
    public ReplyAdapter(int layoutResId, List<PlantComments> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlantComments item, int position) throws ParseException {
        helper.setTextViewText(R.id.tv_title, item.getFromUserName())
                .setTextViewText(R.id.tv_content, item.getDetails())
                .setTextViewText(R.id.tv_time, item.getCreateTime());
    }
}
