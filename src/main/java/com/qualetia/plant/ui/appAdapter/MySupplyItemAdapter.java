/*
 * Binds a seller's purchasePlant listings to rows showing price, plant name, view count, refresh
 * and promotion times and a cover image, and wires three action buttons plus a row tap. The type
 * field picks the mode. In mode 1 the buttons refresh the publish time, promote, or set status 0;
 * in mode 0 they set status 1, promote, or delete. Server actions go through the host context,
 * which must be a BaseAty, via doHttp with PlantApi calls from RetrofitUtils. Other taps open
 * BuyVipActivity or SupplyAddActivity with listing data in a Bundle.
 */
package com.qualetia.plant.ui.appAdapter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.CategorySpecification;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.market.BuyVipActivity;
import com.qualetia.plant.ui.activity.market.SupplyAddActivity;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.TimeUtil;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

/**
 * 我的供应item
 */
public class MySupplyItemAdapter extends BaseQuickAdapter<purchasePlant, BaseViewHolder> {


    /**
     * Mode switch that defaults to 1 and is read on every bind and every click. Values 1 and 0
     * select labels and actions. Any other value leaves the three labels unset and makes the
     * tv_refresh and tv_up clicks do nothing.
     */
    private int type = 1;

    public MySupplyItemAdapter(int layoutResId, List<purchasePlant> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final purchasePlant item, int position) throws ParseException {

        // A non-empty price shows the price plus a per-unit suffix built from getUnit. An empty or
        // null price shows a fixed placeholder text and hides the unit view.
        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setTextViewText(R.id.tv_price, item.getPrice());
            helper.setTextViewText(R.id.tv_unit, "元/" + item.getUnit());
            helper.getView(R.id.tv_unit).setVisibility(View.VISIBLE);
        } else {
            helper.setTextViewText(R.id.tv_price, "电议");
            helper.getView(R.id.tv_unit).setVisibility(View.GONE);
        }

        helper
                .setTextViewText(R.id.tv_plant, item.getPlantName())
                .setTextViewText(R.id.tv_look, item.getLookCount() + "人查看");

        // The time string must match yyyy-MM-dd HH:mm:ss to be parsed, then TimeUtil reformats it.
        // When createTime is empty, tv_time keeps whatever text it already had.
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setTextViewText(R.id.tv_time, "刷新时间" + ":" + TimeUtil.DatetoString(TimeUtil.stringToDate
                    (item.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
        }

        // The promotion-expiry view is shown only when getHotExpirationTime is non-empty;
        // otherwise it is hidden.
        if (!TextUtils.isEmpty(item.getHotExpirationTime())) {
            helper.getView(R.id.tv_hottime).setVisibility(View.VISIBLE);
            helper.setTextViewText(R.id.tv_hottime, "推广到期" + ":" + TimeUtil.DatetoString(TimeUtil.stringToDate
                    (item.getHotExpirationTime(), "yyyy-MM-dd HH:mm:ss")));
        } else {
            helper.getView(R.id.tv_hottime).setVisibility(View.GONE);
        }


        // 忽略系统字体缩放
        Resources res = mContext.getResources();
        // When the system font scale is not 1.0, the Resources are updated with a fresh default
        // Configuration. This resets every configuration field, not only fontScale, and it is
        // checked on each bind.
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }

        // A new image hierarchy is built on each bind: a 300 ms fade, place_holder_h as both the
        // placeholder and failure image, and center-crop for the actual, failure and placeholder
        // images.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(res);
        SimpleDraweeView imageView = helper.getView(R.id.pic);
        GenericDraweeHierarchy hierarchy = builder.setFadeDuration(300).setPlaceholderImage(R.drawable
                .place_holder_h)
                .setFailureImage(R.drawable.place_holder_h).setActualImageScaleType
                        (ScalingUtils.ScaleType.CENTER_CROP)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        imageView.setHierarchy(hierarchy);
        // Uri.parse(...) plus the query string is String concatenation, so setImageURI gets host +
        // first cover picture + style query. When there is no cover, getLogo supplies "".
        imageView.setImageURI(Uri.parse("http://plant-oss.example/" + getLogo(item.getCoverPic()))
                + "?x-oss-process=style/plantIfno_style");


        TextView tv_refresh = helper.getView(R.id.tv_refresh);
        TextView tv_push = helper.getView(R.id.tv_push);
        TextView tv_up = helper.getView(R.id.tv_up);

        if (type == 1) {
            tv_refresh.setText("一键刷新");
            tv_push.setText("热门推广");
            tv_up.setText("下架商品");
        }

        if (type == 0) {
            tv_refresh.setText("上架货品");
            tv_push.setText("热门推广");
            tv_up.setText("删除商品");
        }

        int type1 = type;
        // These listeners read the type field at click time, not its bind-time value. Calling
        // setType without rebinding therefore changes the actions while the button labels keep
        // their old text.
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0 sets the goods status to 1 right away, with no confirmation dialog,
                // passing 2 to doHttp.
                if (type == 0) {
                    ((BaseAty)mContext).doHttp(RetrofitUtils.createApi(PlantApi.class).updateGoodsStatus(item
                            .getPurchaseId(),1),2);
                }

                // Mode 1 asks for confirmation first, then calls updateTimeForGoods, passing 5 to
                // doHttp.
                if (type == 1) {
                    new MaterialDialog(mContext)
                            .setMDMessage("是否刷新发布时间?")
                            .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {
                                    ((BaseAty)mContext).doHttp(RetrofitUtils.createApi(PlantApi.class).updateTimeForGoods(item.getPurchaseId()), 5);
                                }
                            })
                            .show();
                }
            }
        });


        // Opens BuyVipActivity in any mode with the whole listing under "goods". putSerializable
        // requires purchasePlant to be Serializable.
        tv_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putSerializable("goods", item);
                ((BaseAty)mContext).startActivity(BuyVipActivity.class, b);
            }
        });

        tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mode 1 asks for confirmation, then sets the goods status to 0, passing 3 to
                // doHttp.
                if (type == 1) {
                    new MaterialDialog(mContext)
                            .setMDMessage("是否下架该产品?")
                            .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {

                                    ((BaseAty)mContext).doHttp(RetrofitUtils.createApi(PlantApi.class)
                                            .updateGoodsStatus(item.getPurchaseId(), 0), 3);
                                }
                            })
                            .show();
                }

                // Mode 0 asks for confirmation, then calls deleteGoods for this listing, passing 4
                // to doHttp.
                if (type == 0) {
                    new MaterialDialog(mContext)
                            .setMDMessage("是否删除该产品?")
                            .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {

                                    ((BaseAty)mContext).doHttp(RetrofitUtils.createApi(PlantApi.class)
                                            .deleteGoods(item.getPurchaseId()), 4);
                                }
                            })
                            .show();
                }
            }
        });

        // Tapping the row opens SupplyAddActivity in edit mode, passing the listing id as
        // "goodsId" and the plant name.
        helper.getView(R.id.ly_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle b = new Bundle();
                b.putString("goodsId", item.getPurchaseId());
                b.putString("plantName", item.getPlantName());
                b.putBoolean("isEdit", true);
                ((BaseAty)mContext).startActivity(SupplyAddActivity.class, b);

            }
        });

    }

    /**
     * Returns the first comma-separated entry. "a.jpg,b.jpg" gives "a.jpg", a single path comes
     * back whole, and null or empty input gives "".
     */
    private String getLogo(String str) {

        String url = "";
        if (!TextUtils.isEmpty(str)) {
            String[] split = str.split(",");
            List<String> urls = Arrays.asList(split);
            url = urls.get(0);
        }
        return url;

    }

    public int getType() {
        return type;
    }

    /**
     * Only stores the value. Rows already bound keep their labels until the adapter binds them
     * again.
     */
    public void setType(int type) {
        this.type = type;
    }


    /**
     * Parses str as a JSON array of CategorySpecification and appends "name:value," for each entry
     * whose value is non-empty. For example, (Height,1m),(Width,empty) gives "Height:1m,".
     */
    public String getSpe(String str) {
        String spe = "";
        List<CategorySpecification> goodsSpecificationVos = AppJsonUtil.getMyArrayList(str, CategorySpecification.class);

        for (CategorySpecification soodsSpecificationVo : goodsSpecificationVos) {

            if (!TextUtils.isEmpty(soodsSpecificationVo.getValue())) {
                spe += soodsSpecificationVo.getSpecificationName() + ":" + soodsSpecificationVo.getValue() + ",";
            }

        }
        return spe;
    }
}
