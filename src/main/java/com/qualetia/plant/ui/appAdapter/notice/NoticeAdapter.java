/*
 * Binds each notice to a row by copying its title, content and creation time into three text views
 * with no formatting, so the strings are shown exactly as the notice holds them.
 */
package com.qualetia.plant.ui.appAdapter.notice;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Notice;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<Notice, BaseViewHolder> {
    public NoticeAdapter(int layoutResId, List<Notice> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Notice item, int position) {
        helper.setTextViewText(R.id.tv_title, item.getTitle())
                .setTextViewText(R.id.tv_content, item.getContent())
                .setTextViewText(R.id.tv_time, item.getCreateTime());
    }
}
