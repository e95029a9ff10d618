/*
 * Binds users into rows showing each nickname and avatar, with the avatar's relative path prefixed
 * by the media host.
 */
package com.qualetia.plant.ui.appAdapter;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.User;

import java.text.ParseException;
import java.util.List;

/**
 * Each User supplies only its nickname and head picture path here; no click handling is attached.
 */
public class IndexHeadAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public IndexHeadAdapter(int layoutResId, List<User> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item, int position) throws ParseException {
       helper.setTextViewText(R.id.tv_name,item.getNickName())
                .setImageByUrl(R.id.pic,"http://media.example/"+item.getHeadPic());
    }
}
