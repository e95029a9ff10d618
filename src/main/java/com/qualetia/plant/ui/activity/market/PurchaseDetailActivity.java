/*
 * Shows one purchase request with its poster, details, pictures and the quotes other users have
 * sent for it. initData reads the purchase id from the launching intent and requests the purchase
 * (request code 1), and onResume requests the quote list (request code 2) on every return to the
 * foreground. onSuccess tells the replies apart by that code: code 1 stores purchaseInfo and fills
 * the views through initView, and code 2 fills the quote list or hides it. The bottom buttons and
 * each quote row's call button need a logged-in user and lead to a quote screen or the phone
 * dialler.
 */
package com.qualetia.plant.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.and.yzy.frame.adapter.NewBaseAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.and.yzy.frame.view.gradview.GridViewForScrolview;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.CategorySpecification;
import com.qualetia.plant.domain.PurchaseInfo;
import com.qualetia.plant.domain.PurchaseQuotes;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.TimeUtil;
import com.qualetia.plant.util.maputil.AMapUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/***
 * 求购详情
 */
public class PurchaseDetailActivity extends BaseAty {
    /***
     * 标题
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /***
     * 头像
     */
    @Bind(R.id.pic)
    SimpleDraweeView headPic;
    /***
     * 用户名
     */
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.img_vip)
    ImageView imgVip;
    /***
     * 位置
     */
    @Bind(R.id.tv_location)
    TextView tvLocation;
    /***
     * 距离
     */
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    /***
     * 创建时间
     */
    @Bind(R.id.tv_creattime)
    TextView tvCreattime;
    /***
     * 苗木名称
     */
    @Bind(R.id.tv_name)
    TextView tvName;
    /***
     * 数量
     */
    @Bind(R.id.tv_num)
    TextView tvNum;
    /**
     * 规格
     */
    @Bind(R.id.tv_specification)
    TextView tvSpecification;
    /**
     * 截止时间
     */
    @Bind(R.id.tv_time)
    TextView tvTime;
    /**
     * 购买地区
     */
    @Bind(R.id.tv_buy_city)
    TextView tvBuyCity;
    /**
     * 所在地区
     */
    @Bind(R.id.tv_city)
    TextView tvCity;
    /***
     * 详细描述
     */
    @Bind(R.id.tv_description)
    TextView tvDescription;
    /**
     * 图片展示
     */
    @Bind(R.id.gw)
    GridViewForScrolview gw;
    /**
     * 报价列表
     */
    @Bind(R.id.rv_data)
    RecyclerView rvData;
    /**
     * 数据列表布局
     */
    @Bind(R.id.ly_data)
    LinearLayout lyData;
    /**
     * Holds the purchase parsed from the code-1 reply; it stays null until that reply arrives,
     * which is why the quote button checks it before use.
     */
    private PurchaseInfo purchaseInfo;
    /**
     * 页面请求用
     */
    private String purchaseId = "";
    private RecyclerView.LayoutManager mLayoutManager;
    private QuoteAdapter quoteAdapter;
    private GridAdapter gridAdapter;
    /**
     * Latest quote list from the code-2 reply; it is replaced on every resume.
     */
    private List<PurchaseQuotes> quoteList;
    @Bind(R.id.ly_bottom)
    LinearLayout lyBottom;


    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_detail;
    }

    /**
     * Copies each present field of purchaseInfo into its view; most fields left empty keep
     * whatever the layout shows, while VIP badge, distance and picture grid are hidden and both
     * city labels get a fixed fallback text.
     */
    private void initView() {
        // The poster viewing their own purchase gets no bottom bar, so the quote and call buttons
        // are not shown to them.
        if (UserInfoManger.getUserId().equals(purchaseInfo.getUserId())) {
            lyBottom.setVisibility(View.GONE);
        } else {
            lyBottom.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(purchaseInfo.getHeadPic())) {
            // Stored picture values are relative paths and get the image host prefixed before
            // loading; the grid adapter below does the same.
            headPic.setImageURI("http://pics.example/" + purchaseInfo.getHeadPic());
        }
        if (!TextUtils.isEmpty(purchaseInfo.getUserName())) {
            tvUserName.setText(purchaseInfo.getUserName());
        }
        // Grade "1" and "2" pick different badge images; any other non-empty grade leaves the
        // badge visible with the layout's own image, and an empty grade hides it.
        if (!TextUtils.isEmpty(purchaseInfo.getVipGrade())) {
            switch (purchaseInfo.getVipGrade()) {
                case "1":
                    imgVip.setBackgroundResource(R.mipmap.mine_huang);
                    break;
                case "2":
                    imgVip.setBackgroundResource(R.mipmap.mine_zuan);
                    break;
            }
        } else {
            imgVip.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(purchaseInfo.getDistrict())) {
            tvLocation.setText(purchaseInfo.getDistrict());
        }
        // Only the latitude is checked, yet the purchase longitude and the user's stored
        // coordinates are parsed too, so all four must hold parseable numbers or Double.valueOf
        // throws.
        if (!TextUtils.isEmpty(purchaseInfo.getLat())) {
            LatLng end = new LatLng(Double.valueOf(purchaseInfo.getLat()), Double.valueOf(purchaseInfo.getLng()));
            LatLng start = new LatLng(Double.valueOf(UserInfoManger.getLat()), Double.valueOf(UserInfoManger.getLng()));
            // The straight-line distance is divided by 1000 and rounded to one decimal before the
            // kilometre label is added; 12345.6 becomes 12.3456 and is shown as 12.3.
            tvDistance.setText(changeDouble(AMapUtils.calculateLineDistance(start, end) / 1000.0) + "公里");
        } else {
            tvDistance.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(purchaseInfo.getPurchaseName())) {
            tvName.setText(purchaseInfo.getPurchaseName());
        }
        // Quantity and unit are shown together only when both are present, for example "50" and
        // the unit text side by side with no space.
        if (!TextUtils.isEmpty(purchaseInfo.getPurchaseNum()) && !TextUtils.isEmpty(purchaseInfo.getUnit())) {
            tvNum.setText(purchaseInfo.getPurchaseNum() + purchaseInfo.getUnit());
        }
        if (!TextUtils.isEmpty(purchaseInfo.getUserCreateTime())) {
            // Shows the day count that TimeUtil.getDays works out from the poster's account
            // creation time, followed by a fixed suffix.
            tvCreattime.setText(TimeUtil.getDays(purchaseInfo.getUserCreateTime()) + "天持续经营");
        }
        if (!TextUtils.isEmpty(purchaseInfo.getPurchaseSpecification())) {
            tvSpecification.setText(getSpe(purchaseInfo.getPurchaseSpecification()));
        }
        if (!TextUtils.isEmpty(purchaseInfo.getExpirationTime())) {
            tvTime.setText(purchaseInfo.getExpirationTime());
        }
        if (!TextUtils.isEmpty(purchaseInfo.getDistrict())) {
            tvCity.setText(purchaseInfo.getDistrict());
        } else {
            tvCity.setText("全国");
        }
        // The buying areas come as one comma-separated string and are shown one per line; an empty
        // value shows the same fixed fallback label as the city.
        if (!TextUtils.isEmpty(purchaseInfo.getPurchaseDistrict())) {
            tvBuyCity.setText(getDistrict(purchaseInfo.getPurchaseDistrict()));
        } else {
            tvBuyCity.setText("全国");
        }
        if (!TextUtils.isEmpty(purchaseInfo.getRemark())) {
            tvDescription.setText(purchaseInfo.getRemark());
        }
        if (!TextUtils.isEmpty(purchaseInfo.getCoverPic())) {
            // The cover value is a comma-separated list of relative image paths; each piece
            // becomes one grid cell.
            gridAdapter = new GridAdapter(this, Arrays.asList(purchaseInfo.getCoverPic().split(",")), R.layout.item_purchase_pic);
            gw.setAdapter(gridAdapter);
        } else {
            gw.setVisibility(View.GONE);
        }
        mLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        // The quote adapter starts empty and is filled later by the code-2 reply through
        // setNewData.
        quoteAdapter = new QuoteAdapter(R.layout.item_quote, new ArrayList<>());
        rvData.setLayoutManager(mLayoutManager);
        rvData.setAdapter(quoteAdapter);
    }

    /**
     * Turns a comma-separated list into lines, each one ending in a newline: "A,B" gives "A\nB\n".
     * An empty string gives a single newline, since split then yields one empty element.
     */
    public String getDistrict(String district) {
        String sbr = "";
        List<String> list = Arrays.asList(district.split(","));
        for (String s : list) {
            sbr = sbr + s + "\n";
        }
        return sbr;
    }

    /**
     * Parses the JSON array of specifications and writes "name:value" for each entry that has a
     * value, each followed by a space, two newlines and a space; entries without a value are
     * skipped.
     */
    public String getSpe(String spe) {
        String speString = "";
        List<CategorySpecification> list = AppJsonUtil.getMyArrayList(spe, CategorySpecification.class);
        for (CategorySpecification categorySpecification : list) {
            if (!TextUtils.isEmpty(categorySpecification.getValue())) {
                speString = speString + categorySpecification.getSpecificationName() + ":" + categorySpecification.getValue() + " \n\n ";
            }
        }
        return speString;
    }

    /**
     * Rounds to one decimal place by formatting and parsing the result back; the trailing space in
     * the pattern is dropped again by parseDouble.
     */
    public double changeDouble(Double dou) {
        // Locale.ROOT keeps the decimal separator a dot, since a locale that writes a comma would
        // make parseDouble throw on the formatted text.
        NumberFormat nf = new DecimalFormat("0.0 ", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return Double.valueOf(Double.parseDouble(nf.format(dou)));
    }

    @OnClick({R.id.tv_quote, R.id.call})
    @Override
    public void btnClick(View view) {
        // The base class's handler runs first, then a user who is not logged in is sent to the
        // login screen whichever button was tapped.
        super.btnClick(view);
        if (!UserInfoManger.isLogin()) {
            startActivity(QuickLoginAty.class, null);
        } else {
            switch (view.getId()) {
                case R.id.tv_quote:
                    // The purchase loads asynchronously, so a tap before the code-1 reply does
                    // nothing instead of passing a null purchase on.
                    if (purchaseInfo == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("purchase", purchaseInfo);
                    startActivity(PurchaseQuoteActivity.class, bundle);
                    break;
                case R.id.call:
                    // Asks for confirmation first; ACTION_DIAL then opens the dialler with the
                    // number filled in and leaves placing the call to the user.
                    new MaterialDialog(this)
                            .setMDMessage("是否立即拨打电话?")
                            .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {
                                    String phone;
                                    // When the poster has no phone number on record, a fixed
                                    // placeholder number is dialled instead.
                                    if (TextUtils.isEmpty(PurchaseDetailActivity.this.purchaseInfo.getUserPhone())) {
                                        phone = "000-00000000";
                                    } else {
                                        phone = purchaseInfo.getUserPhone();
                                    }
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                    startActivity(intent);
                                }
                            }).show();
                    break;
            }
        }
    }

    @Override
    public void initData() {
        // The launching intent must carry extras with a "purchaseId" entry; both requests use this
        // id.
        purchaseId = getIntent().getExtras().getString("purchaseId");
        // Request code 1 is the purchase itself, handled in onSuccess.
        doHttp(RetrofitUtils.createApi(PlantApi.class).userPurchaseInfo(purchaseId), 1);
        initToolbar(toolbar, "求购详情");
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The quotes are reloaded on every resume, so returning from the quote screen shows a
        // newly sent quote; the loading dialog is closed in the code-2 branch of onSuccess.
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(PlantApi.class).quoteList(purchaseId), 2);
    }
    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // initView runs only when parsing yields a purchase, so an unparseable reply
                // leaves every view as the layout set it.
                purchaseInfo = AppJsonUtil.getObject(result, PurchaseInfo.class);
                if (purchaseInfo != null) {
                    initView();
                }
                break;
            case 2:
                quoteList = AppJsonUtil.getArrayList(result, PurchaseQuotes.class);
                // A null or empty list hides the whole quote section instead of showing an empty
                // list.
                if (quoteList == null || quoteList.size() == 0) {
                    lyData.setVisibility(View.GONE);
                } else {
                    lyData.setVisibility(View.VISIBLE);
                    quoteAdapter.setNewData(quoteList);
                }
                dismissLoadingContentDialog();
                break;
        }
    }

    /***
     * 图片适配器
     */
    class GridAdapter extends NewBaseAdapter<String> {

        /**
         * mList supplies one image path per cell and mItemLayoutId the cell layout.
         */
        public GridAdapter(Context context, List<String> mList, int mItemLayoutId) {
            super(context, mList, mItemLayoutId);
        }

        @Override
        public void convert(ViewNoHolder noHolder, String item, int positon) {
            // Each cell loads its picture into the view with id pic after prefixing the image
            // host, as the header picture does.
            noHolder.setImageByUrl(R.id.pic, "http://pics.example/" + item);
        }
    }

    /***
     * 报价列表适配器
     */
    class QuoteAdapter extends BaseQuickAdapter<PurchaseQuotes, BaseViewHolder> {
        public QuoteAdapter(int layoutResId, List<PurchaseQuotes> data) {
            super(layoutResId, data);
        }

        /**
         * Fills one quote row: its pictures, quoting user, price line, source address and a call
         * button.
         */
        @Override
        protected void convert(BaseViewHolder helper, PurchaseQuotes item, int position) throws ParseException {
            GridViewForScrolview gridViewForScrolview = helper.getView(R.id.gw);
            if (!TextUtils.isEmpty(item.getCoverPic())) {
                gridViewForScrolview.setVisibility(View.VISIBLE);
                // Each quote with pictures gets its own grid adapter built from its
                // comma-separated picture list; this also replaces the activity's gridAdapter
                // field.
                gridAdapter = new GridAdapter(mContext, Arrays.asList(item.getCoverPic().split(",")), R.layout.item_purchase_pic);
                gridViewForScrolview.setAdapter(gridAdapter);
            } else {
                gridViewForScrolview.setVisibility(View.GONE);
            }
            helper.setTextViewText(R.id.tv_name, item.getAppUserVo().getNickName());
            // A quote with no delivered price shows the loading price instead, and both lines use
            // the purchase's unit, so purchaseInfo is read here.
            if (TextUtils.isEmpty(item.getDeliveredPrice())) {
                helper.setTextViewText(R.id.tv_price, "上车价:" + item.getTruckPrice() + "元/" + purchaseInfo.getUnit());
            } else {
                helper.setTextViewText(R.id.tv_price, "到货价:" + item.getDeliveredPrice() + "元/" + purchaseInfo.getUnit());
            }
            helper.setTextViewText(R.id.tv_address, item.getSourceAddress());
            // The call button is made invisible rather than gone on the viewer's own quotes, so
            // the row keeps its layout.
            if (UserInfoManger.getUserId().equals(item.getAppUserVo().getUserId())) {
                helper.setViewVisibility(R.id.call, View.INVISIBLE);
            } else {
                helper.setViewVisibility(R.id.call, View.VISIBLE);
            }

            // A fresh listener is set on every bind, because recycled rows are reused for other
            // quotes.
            helper.getView(R.id.call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog(mContext)
                            .setMDMessage("是否立即拨打电话?")
                            .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {
                                    String phone;
                                    // The dialled number comes from the activity's purchaseInfo
                                    // rather than from the quote, with the same placeholder
                                    // fallback as the bottom call button.
                                    if (TextUtils.isEmpty(PurchaseDetailActivity.this.purchaseInfo.getUserPhone())) {
                                        phone = "000-00000000";
                                    } else {
                                        phone = purchaseInfo.getUserPhone();
                                    }
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                    startActivity(intent);
                                }
                            }).show();
                }
            });
        }
    }
}
