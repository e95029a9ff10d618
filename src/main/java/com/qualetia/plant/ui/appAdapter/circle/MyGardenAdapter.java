/*
 * Renders PlantBBS posts in a compact row showing only the text, a publish time formatted by
 * TimeUtil.getTimeForCure, and the image grid. It keeps the same confirm-then-delete button and
 * tap-to-open-detail behaviour as MyCircleAdapter. Clicks cast the context to BaseAty, so the list
 * must live inside such an activity.
 */
package com.qualetia.plant.ui.appAdapter.circle;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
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

public class MyGardenAdapter extends BaseQuickAdapter<PlantBBS, BaseViewHolder> {
    /**
     * Typed with MyCircleAdapter's callback interface rather than the one declared in this class.
     */
    private MyCircleAdapter.OnitemClick onitemClick;

    public MyGardenAdapter(int layoutResId, @Nullable List<PlantBBS> data) {
        super(layoutResId, data);
    }

    /**
     * The create time must follow yyyy-MM-dd HH:mm:ss; a parse failure leaves convert as a
     * ParseException.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, PlantBBS item, int position) throws ParseException {
        helper
                .setTextViewText(R.id.desc, item.getContent())
                .setTextViewText(R.id.pubDate, TimeUtil.getTimeForCure(TimeUtil.stringToDate(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss")));
        setData(item, (NineGridView) helper.getView(R.id.nineGrid));
        // Empty or null content hides the text view so no blank gap is left in the row.
        if (TextUtils.isEmpty(item.getContent())) {
            helper.getView(R.id.desc).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.desc).setVisibility(View.VISIBLE);
        }
        // Confirming the dialog sends deleteOwnerCircle through the activity's doHttp with request
        // code 2, the same code the circle list uses.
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
        // Row taps open CircleDetailActivity with the post's bbsId under the key bbsId.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bbsId = item.getBbsId();
                Bundle bundle=new Bundle();
                bundle.putString("bbsId",bbsId);
                ((BaseAty)mContext).startActivity(CircleDetailActivity.class,bundle);
            }
        });
    }

    /**
     * Accepts MyCircleAdapter's interface, which is package-visible because both adapters share a
     * package.
     */
    public void setOnitemClick(MyCircleAdapter.OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    /**
     * Same shape as MyCircleAdapter.OnitemClick; the field and setter above refer to that other
     * interface instead.
     */
    interface OnitemClick {
        void onclick(int postion);
    }

    /**
     * Builds the grid from the comma-separated coverPic, skipping empty pieces and giving each
     * image a styled thumbnail URL and a full-size URL. When the split yields exactly one piece,
     * the lone image gets a 1.0 ratio.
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
        if(images!=null&&images.size()==1){
            nineGrid.setSingleImageRatio(1.0f);
        }
    }
}
