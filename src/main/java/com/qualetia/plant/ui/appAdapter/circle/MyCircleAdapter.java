/*
 * Renders PlantBBS posts. Each row shows the poster's avatar, name, text, relative publish time,
 * location, like and comment counts, a grid of attached images, a praise line and a level badge.
 * Image names are turned into full URLs on one image host, each with a styled thumbnail and a
 * full-size version. Tapping a row opens the detail screen with its bbsId, and the delete button
 * confirms before the hosting activity sends the delete request. Both clicks cast the context to
 * BaseAty, so the adapter must be created with such an activity.
 */
package com.qualetia.plant.ui.appAdapter.circle;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.PlantBBS;
import com.qualetia.plant.http.MineApi;
import com.qualetia.plant.ui.activity.CircleDetailActivity;
import com.qualetia.plant.util.TimeUtil;
import com.qualetia.plant.view.ninegridview.ImageInfo;
import com.qualetia.plant.view.ninegridview.NineGridView;
import com.qualetia.plant.view.ninegridview.preview.NineGridViewClickAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCircleAdapter extends BaseQuickAdapter<PlantBBS, BaseViewHolder> {
    private OnitemClick onitemClick;

    public MyCircleAdapter(int layoutResId, @Nullable List<PlantBBS> data) {
        super(layoutResId, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, PlantBBS item, int position) throws ParseException {
        // The create time must match yyyy-MM-dd HH:mm:ss for stringToDate, whose ParseException
        // convert passes on. The comment count is the size of the post's comment list.
        helper.setImageByUrl(R.id.pic,"http://images.greenstore.example/"+item.getHeadPic())
                .setTextViewText(R.id.username, item.getUserName())
                .setTextViewText(R.id.desc, item.getContent())
                .setTextViewText(R.id.pubDate, TimeUtil.getTimeFormatText(TimeUtil.stringToDate(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss")))
                .setTextViewText(R.id.source, item.getLocation())
                .setTextViewText(R.id.tv_like, item.getLikeTimes())
                .setTextViewText(R.id.tv_comment, item.getCommentDOs().size() + "");
        setData(item, (NineGridView) helper.getView(R.id.nineGrid));

        if (TextUtils.isEmpty(item.getLocation())) {
            helper.getView(R.id.source).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.source).setVisibility(View.VISIBLE);
        }
        // The praise line appears only when a like count is present and is not the string 0. For
        // example, praiseUserName a,b with likeTimes 3 yields a,b等3人觉的很赞.
        if (item.getLikeTimes() != null && !item.getLikeTimes().equals("0")) {
            helper.getView(R.id.ly_praise).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_praise).setVisibility(View.VISIBLE);
            helper.setTextViewText(R.id.tv_praise, item.getPraiseUserName() + "等" + item.getLikeTimes() + "人觉的很赞");
        } else {
            helper.getView(R.id.ly_praise).setVisibility(View.GONE);

            helper.getView(R.id.tv_praise).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.getContent())) {
            helper.getView(R.id.desc).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.desc).setVisibility(View.VISIBLE);
        }
        // The like icon is set only for a logged-in user: filled when that user's name is in the
        // praise list, empty otherwise. When logged out, the icon is left as it was.
        if (UserInfoManger.isLogin()) {
            if (isPraise(item.getPraiseUserName())) {
                helper.getView(R.id.img_like).setBackgroundResource(R.mipmap.comment_like);
            } else {
                helper.getView(R.id.img_like).setBackgroundResource(R.mipmap.comment_no_like);
            }
        }

        // A fresh listener is attached on every bind so it refers to the item now shown.
        // Confirming the dialog calls the hosting activity's doHttp for deleteOwnerCircle with
        // request code 2.
        helper.getView(R.id.bt_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog(mContext)
                        .setMDMessage("是否删除该动态?")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                ((BaseAty) mContext).doHttp(RetrofitUtils.createApi(MineApi.class).deleteOwnerCircle(item.getBbsId()),2);

                            }
                        }).show();
            }
        });

        // Row taps pass the post's bbsId in a Bundle, under the key bbsId, to
        // CircleDetailActivity.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bbsId = item.getBbsId();
                Bundle bundle=new Bundle();
                bundle.putString("bbsId",bbsId);
                ((BaseAty)mContext).startActivity(CircleDetailActivity.class,bundle);
            }
        });
        initLv(item.getLevel(), (TextView) helper.getView(R.id.tv_lv));

    }

    /**
     * Splits the comma-separated names and tests each for an exact match with the current user
     * name, so user bob matches amy,bob but not amy,bobby.
     */
    private boolean isPraise(String praise) {
        List<String> list = Arrays.asList(praise.split(","));
        if (list.contains(UserInfoManger.getUserName())) {
            return true;
        }
        return false;
    }

    @RequiresApi (api = Build.VERSION_CODES.M)
    private void initLv(int level, TextView tvLv) {
        // Levels 0 and 1 both show the LV1 badge, and 2 to 5 each get their own text and shape.
        // Any other value leaves the view unchanged.
        switch (level) {
            case 0:
                tvLv.setText("LV1.梨花");
                tvLv.setBackgroundResource(R.drawable.lv1_shape);
                break;
            case 1:
                tvLv.setText("LV1.梨花");
                tvLv.setBackgroundResource(R.drawable.lv1_shape);

                break;
            case 2:
                tvLv.setText("LV2.菊花");
                tvLv.setBackgroundResource(R.drawable.lv2_shape);

                break;
            case 3:
                tvLv.setText("LV3.梅花");
                tvLv.setBackgroundResource(R.drawable.lv3_shape);

                break;
            case 4:
                tvLv.setText("LV4.月季");
                tvLv.setBackgroundResource(R.drawable.lv4_shape);

                break;
            case 5:
                tvLv.setText("LV5.昙花");
                tvLv.setBackgroundResource(R.drawable.lv5_shape);

                break;
        }
    }

    public void setOnitemClick(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    /**
     * Turns the comma-separated coverPic into grid items, skipping empty pieces such as the one in
     * a,,b. Each image gets a thumbnail URL with a style parameter and a full-size URL on the same
     * host.
     */
    private void setData(PlantBBS item, NineGridView nineGrid) {
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        List<String> images = Arrays.asList(item.getCoverPic().split(","));
        if (images != null) {
            for (String image : images) {
                if (TextUtils.isEmpty(image)) {
                    continue;
                }
                ImageInfo iinfo = new ImageInfo();
                iinfo.setThumbnailUrl("http://images.greenstore.example/" + image + "?x-oss-process=style/circle_style");
                iinfo.setBigImageUrl("http://images.greenstore.example/" + image);
                imageInfo.add(iinfo);
            }
        }
        nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
        // When the split yields exactly one piece, the grid is given a 1.0 ratio for a lone image.
        if(images!=null&&images.size()==1){
            nineGrid.setSingleImageRatio(1.0f);
        }
    }

    /**
     * Callback type taking a position. setOnitemClick stores one, and MyGardenAdapter refers to
     * this type as well.
     */
    interface OnitemClick {
        void onclick(int postion);
    }
}
