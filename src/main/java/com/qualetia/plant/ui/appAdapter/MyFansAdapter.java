/*
 * Binds fan users to rows with an avatar, a nickname and a follow-state badge. Every row is drawn
 * in the not-followed state because convert always passes false to initCheck.
 */
package com.qualetia.plant.ui.appAdapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.User;

import java.text.ParseException;
import java.util.List;

/**
 * 我的粉丝
 */
public class MyFansAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public MyFansAdapter(int layoutResId, List<User> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, User item, int position) throws ParseException {


        // Builds the avatar URL from the storage host, the head picture path and an image-style
        // query, so getHeadPic must be relative to that host.
        helper
                .setImageByUrl(R.id.pic, "http://plant-oss.example/"+item.getHeadPic()+"?x-oss-process=style/userAvatar_style")
                .setTextViewText(R.id.tv_name, item.getNickName());

        // The three getView results are cast to TextView, ImageView and RelativeLayout, so the row
        // layout must declare those types for these ids.
        initCheck(false,(TextView)helper.getView(R.id.tv_attend),(ImageView)helper.getView(R.id.img_attend),(RelativeLayout)helper.getView(R.id.ly_attend));

    }



    /**
     * Picks the label text and icon for the followed (true) or not-followed (false) state. The
     * same shape_blue background is applied either way.
     */
    public void initCheck(boolean isChecked,TextView tvTag,ImageView img,RelativeLayout layout){

        if (isChecked){
            tvTag.setText("已关注");
            img.setBackgroundResource(R.mipmap.attent);
            layout.setBackgroundResource(R.drawable.shape_blue);
        }else{
            tvTag.setText("关注");
            img.setBackgroundResource(R.mipmap.attent_un);
            layout.setBackgroundResource(R.drawable.shape_blue);

        }

    }
}
