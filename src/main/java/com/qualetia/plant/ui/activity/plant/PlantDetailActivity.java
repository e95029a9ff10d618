/*
 * Shows the detail page for one plant listing and lets the viewer contact, buy from or share the
 * seller's listing. initData reads the "goodId" extra and sends request tag 1. onSuccess parses
 * that reply into goodsInfo, fills the views through initView, then sends tag 2 for supply items
 * with the same plant name, which initSupply lists. goodsInfo is the state that the click
 * handlers, share and the call-permission listener all read, so they can only act on listing data
 * once the tag-1 reply has arrived. Calling the seller runs through a runtime CALL_PHONE request
 * with code 200, and sharing sends a UMeng mini-program card.
 */
package com.qualetia.plant.ui.activity.plant;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.and.yzy.frame.view.gradview.GridViewForScrolview;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.CategorySpecification;
import com.qualetia.plant.domain.GoodsInfo;
import com.qualetia.plant.domain.Purchase;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.order.BuyPlantActivity;
import com.qualetia.plant.ui.activity.shop.MyShopActivity;
import com.qualetia.plant.ui.appAdapter.market.SupplyItemAdapter;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.TimeUtil;
import com.qualetia.plant.util.maputil.AMapUtils;
import com.qualetia.plant.view.ImageViewPlus;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * BaseAty drives the lifecycle: getLayoutId supplies the layout, initData starts loading, and
 * every network reply comes back through onSuccess with the tag that was given to doHttp.
 */
public class PlantDetailActivity extends BaseAty {
    @Bind(R.id.img_vip)
    ImageView imgVip;
    @Bind(R.id.pic)
    ImageViewPlus headPic;
    @Bind(R.id.spe_grid)
    GridViewForScrolview gvSpe;
    @Bind(R.id.ly_bottom)
    LinearLayout lyBottom;
    @Bind(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @Bind(R.id.rv_pic)
    RecyclerView rvPic;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_district)
    TextView tvDistrict;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_creattime)
    TextView tvCreatetime;
    @Bind(R.id.call)
    LinearLayout rlCall;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_look)
    TextView tvLook;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;

    private String goodId = "";
    /**
     * Stays null until the tag-1 reply parses, which is why goin and share check it before use.
     */
    private GoodsInfo goodsInfo;
    RecyclerView.LayoutManager layoutManager;
    private Purchase purchase;
    private SupplyItemAdapter plantSupplyAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plant_detail;
    }

    @Override
    public void initData() {
        // getExtras() must return a bundle here, so every launcher has to pass one. initSupply
        // reopens this same screen with the tapped item's purchase id under this key.
        goodId = getIntent().getExtras().getString("goodId");
        showLoadingContentDialog();
        // Tag 1 sends the reply to the first case of onSuccess, which starts the rest of the
        // loading chain.
        doHttp(RetrofitUtils.createApi(PlantApi.class).goodsInfo(goodId), 1);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @OnClick({R.id.back, R.id.goin, R.id.share, R.id.call, R.id.chat, R.id.buy})
    public void btnClick(View view) {
        // The base class gets the click first, and the switch below then handles only this
        // screen's buttons.
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.goin:
                // A tap before the listing has loaded is ignored, because the owner id is not
                // known yet.
                if (goodsInfo == null) {
                    break;
                }
                // isMine is true only when the logged-in user id equals the listing owner's id.
                // Both branches open MyShopActivity with the owner's id.
                if (UserInfoManger.getUserId().equals(goodsInfo.getUserId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", goodsInfo.getUserId());
                    bundle.putBoolean("isMine", true);
                    startActivity(MyShopActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", goodsInfo.getUserId());
                    bundle.putBoolean("isMine", false);
                    startActivity(MyShopActivity.class, bundle);
                }
                break;
            case R.id.share:
                showShareDialog();
                break;
            case R.id.call:
                opCheckPermission();
                break;
            case R.id.chat:
            // Chat and buy share one branch: both pass the current goodsInfo as a Serializable
            // extra to BuyPlantActivity.
            case R.id.buy:
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods", goodsInfo);
                startActivity(BuyPlantActivity.class, bundle);
                break;
        }

    }

    /**
     * Sets up the related-supply list as a vertical RecyclerView. Nested scrolling is turned off
     * so the list scrolls with its enclosing page instead of on its own. Tapping an item opens a
     * new PlantDetailActivity for that item's purchase id on top of this one.
     */
    public void initSupply(List<purchasePlant> list) {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        plantSupplyAdapter = new SupplyItemAdapter(R.layout.item_purchase_g, list);
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setNestedScrollingEnabled(false);
        mDataRecyclerview.setAdapter(plantSupplyAdapter);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                purchasePlant supply = (purchasePlant) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodId", supply.getPurchaseId());
                startActivity(PlantDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Builds a share sheet that sits at the bottom of the screen. The friend-circle, zone and QQ
     * rows are hidden, so of the three rows wired to the listener only the WeChat row stays
     * visible.
     */
    private void showShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_share, null);
        View weixinfriend = view.findViewById(R.id.view_share_weixinfriend);
        View zone = view.findViewById(R.id.view_share_zone);
        View qq = view.findViewById(R.id.view_share_qq);
        zone.setVisibility(View.GONE);
        weixinfriend.setVisibility(View.GONE);
        qq.setVisibility(View.GONE);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cancel button's id matches no case, so it falls straight through to dismiss.
                // Every click therefore closes the dialog, and the share rows share before closing
                // it.
                switch (v.getId()) {
                    case R.id.view_share_weixin:
                        share(SHARE_MEDIA.WEIXIN);
                        break;

                    case R.id.view_share_weixinfriend:
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.view_share_qq:
                        share(SHARE_MEDIA.QQ);
                        break;

                }
                dialog.dismiss();

            }
        };
        final ViewGroup mViewWeixin, mViewPengyou, mViewqq;
        final TextView mBtnCancel;

        mViewWeixin = (ViewGroup) view.findViewById(R.id.view_share_weixin);
        mViewPengyou = (ViewGroup) view.findViewById(R.id.view_share_weixinfriend);
        mViewqq = (ViewGroup) view.findViewById(R.id.view_share_qq);
        mBtnCancel = (TextView) view.findViewById(R.id.share_cancel_btn);

        mViewWeixin.setOnClickListener(listener);
        mViewPengyou.setOnClickListener(listener);
        mViewqq.setOnClickListener(listener);
        mBtnCancel.setOnClickListener(listener);
        // Zero decor padding, together with MATCH_PARENT width and BOTTOM gravity, makes the
        // dialog span the screen from edge to edge along its bottom.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Does nothing until the listing has loaded. The thumbnail is the first comma-separated entry
     * of coverPic added to the media host; for example, "a.jpg,b.jpg" gives a thumbnail from
     * "a.jpg". The card title is the plant name, and the path carries the owner's userId as a
     * query parameter.
     */
    private void share(SHARE_MEDIA platform) {
        if (goodsInfo == null) {
            return;
        }
        UMMin umMin = new UMMin("http://www.qq.com");
        UMImage image = new UMImage(PlantDetailActivity.this, "http://media.greenstore.example/" + (Arrays.asList(goodsInfo.getCoverPic().split(",")).get(0)));
        umMin.setThumb(image);
        umMin.setTitle(goodsInfo.plantName);
        umMin.setPath("pages/index/index?userId=" + goodsInfo.getUserId());
        umMin.setUserName("YOUR_MINIPROGRAM_ID");
        // Success, error and cancel are reported to umShareListener.
        new ShareAction(this).withMedia(umMin).setPlatform(platform).setCallback(umShareListener).share();
    }

    /**
     * Must only run once goodsInfo is non-null; onSuccess calls it only after that check.
     */
    public void initView() {
        // The grid always begins with two empty CategorySpecification objects, followed only by
        // parsed entries whose value is non-empty. For example, three parsed entries with one
        // blank value give four grid items.
        if (!TextUtils.isEmpty(goodsInfo.getGoodsSpecification())) {
            List<CategorySpecification> list = AppJsonUtil.getMyArrayList(goodsInfo.getGoodsSpecification(), CategorySpecification.class);
            List<CategorySpecification> newList = new ArrayList<>();
            newList.add(new CategorySpecification());
            newList.add(new CategorySpecification());
            for (CategorySpecification categorySpecification : list) {
                if (!TextUtils.isEmpty(categorySpecification.getValue())) {
                    newList.add(categorySpecification);
                }
            }
            GridAdapter adapter = new GridAdapter(this, newList, R.layout.item_grid_spe);
            gvSpe.setAdapter(adapter);
        }
        List<String> pics = new ArrayList<>();

        // coverPic is split on commas. An empty coverPic gives an empty list, so the banner gets
        // no pages and the picture list is not built.
        List<String> list = TextUtils.isEmpty(goodsInfo.getCoverPic()) ? new ArrayList<String>() : Arrays.asList(goodsInfo.getCoverPic().split(","));

        if (!TextUtils.isEmpty(goodsInfo.getCoverPic()) && list != null) {
            // The same list feeds both the vertical picture list and the banner below.
            initPic(list);
        }

        initBannerInfo(list);
        if (!TextUtils.isEmpty(goodsInfo.getHeadPic())) {
            // 给图片Load图片
            Glide.with(this).load("http://media.greenstore.example/" + goodsInfo.getHeadPic()).into(headPic);
            headPic.setRectAdius(90);
        }
        if (!TextUtils.isEmpty(goodsInfo.getUserName())) {
            tvUserName.setText(goodsInfo.getUserName());
        }
        if (!TextUtils.isEmpty(goodsInfo.getPlantName())) {
            tvName.setText(goodsInfo.getPlantName());
        }

        if (!TextUtils.isEmpty(goodsInfo.getDistrict())) {
            tvDistrict.setText(goodsInfo.getDistrict());
        } else {
            tvDistrict.setText("全国");
        }

        // Grade "1" and grade "2" each pick a different badge background. Any other non-empty
        // grade leaves the badge visible with its layout default, and an empty grade hides it.
        if (!TextUtils.isEmpty(goodsInfo.getVipGrade())) {
            if (goodsInfo.getVipGrade().equals("1")) {
                imgVip.setBackgroundResource(R.mipmap.mine_huang);
            }

            if (goodsInfo.getVipGrade().equals("2")) {
                imgVip.setBackgroundResource(R.mipmap.mine_zuan);
            }
        } else {
            imgVip.setVisibility(View.GONE);
        }

        // Distance is shown only when the listing has both coordinates. The user's stored position
        // must be numeric strings, since Double.valueOf throws otherwise. calculateLineDistance
        // returns metres, so 12345 m becomes 12.345, which changeDouble turns into 12.3, shown as
        // "12.3km".
        if (goodsInfo.getLat() == null || goodsInfo.getLng() == null) {
            tvDistance.setVisibility(View.GONE);
        } else {
            LatLng latLng = new LatLng(goodsInfo.getLat(), goodsInfo.getLng());
            LatLng mMapLocation = new LatLng(Double.valueOf(UserInfoManger.getLat()), Double.valueOf(UserInfoManger.getLng()));
            tvDistance.setText(changeDouble(AMapUtils.calculateLineDistance(mMapLocation, latLng) / 1000.0) + "km");
        }
        // With no price, a fixed "negotiable by phone" text is shown and the unit label is hidden,
        // since there is no number for it to follow.
        if (!TextUtils.isEmpty(goodsInfo.getPrice())) {
            tvPrice.setText(goodsInfo.getPrice());
        } else {
            tvPrice.setText("价格电议");
            tvUnit.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(goodsInfo.getUserCreateTime())) {
            // The day count from TimeUtil.getDays on the account creation time is shown with a
            // suffix.
            tvCreatetime.setText(TimeUtil.getDays(goodsInfo.getUserCreateTime()) + "天持续经营");
        }

        if (!TextUtils.isEmpty(goodsInfo.getLookCount())) {
            tvLook.setText(goodsInfo.getLookCount() + "人查看");
        }
        // The owner viewing their own listing gets no bottom bar. When userId is empty, the bar
        // keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(goodsInfo.getUserId())) {
            if (UserInfoManger.getUserId().equals(goodsInfo.getUserId())) {
                lyBottom.setVisibility(View.GONE);
            } else {
                lyBottom.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Lists every cover picture vertically through PicAdater. Nested scrolling is off, as in
     * initSupply, so the page scrolls as one.
     */
    private void initPic(List<String> list) {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        PicAdater plantAdapter = new PicAdater(R.layout.item_pic, list);
        rvPic.setLayoutManager(layoutManager);
        rvPic.setNestedScrollingEnabled(false);
        rvPic.setAdapter(plantAdapter);


    }

    /**
     * Every item gets space pixels at its bottom and left, except items at even adapter positions,
     * whose left inset is set to 0. In a two-column grid those are the first column: positions 0,
     * 2, 4 sit flush left, and 1, 3, 5 get the gap.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
            outRect.left = space;

            //由于每排有两个，所以需要分第一列和第二列
            if (parent.getChildLayoutPosition(view) % 2 == 0) {

                outRect.left = 0;
            }
        }
    }

    /**
     * 把double型保留一位小数
     */
    public double changeDouble(Double value) {
        // Locale.ROOT makes the decimal separator always '.', which parseDouble needs.
        // DecimalFormat rounds HALF_EVEN by default, and parseDouble trims the trailing space, so
        // 12.345 formats to "12.3 " and comes back as 12.3.
        NumberFormat nf = new DecimalFormat("0.0 ", DecimalFormatSymbols.getInstance(Locale.ROOT));

        return Double.valueOf(Double.parseDouble(nf.format(value)));
    }


    /**
     * With more than one picture, a centred indicator is added and the banner turns every 8000 ms.
     * With zero or one picture, looping is switched off and no indicator is set.
     */
    private void initBannerInfo(final List<String> pics) {
        //设置图片集合

        mConvenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, pics).setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                pics.get(position);
            }
        });

        //设置指示器是否可见
        //设置指示器位置（左、中、右）
        if (pics.size() > 1) {
            mConvenientBanner.setPageIndicator(new int[]{R.drawable.banner_unselected, R.drawable.banner_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            mConvenientBanner.startTurning(8000);
        } else {
            mConvenientBanner.setCanLoop(false);
        }
    }

    /**
     * createView makes one SimpleDraweeView per holder. UpdateUI rebuilds its hierarchy on every
     * bind: a 300 ms fade, the same placeholder for loading and failure, center-crop for all three
     * states, and then the relative path in data is loaded from the media host.
     */
    class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {

            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
            GenericDraweeHierarchy hierarchy = builder
                    .setFadeDuration(300)
                    .setPlaceholderImage(R.drawable.place_holder_h)
                    .setFailureImage(R.drawable.place_holder_h)
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
            imageView.setHierarchy(hierarchy);
            imageView.setImageURI(Uri.parse("http://media.greenstore.example/" + data));
        }
    }

    /**
     * 兼容android 6.0 动态申请权限 打电话
     */
    public void opCheckPermission() {
        // Asks for CALL_PHONE under request code 200, the code the listener checks. If a rationale
        // is needed, the library's own dialog is shown, and it can resume the request. The result
        // comes back through onRequestPermissionsResult.
        AndPermission.with(this)
                .requestCode(200)
                .permission("android.permission.CALL_PHONE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // 此对话框可以自定义，调用rationale.resume()就可以继续申请。
                        // 这里使用的是AndPermission自带的dialog。
                        AndPermission.rationaleDialog(PlantDetailActivity.this, rationale).show();
                    }
                })
                .send();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to AndPermission, which calls listener.onSucceed or onFailed for
        // it.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    /**
     * When the permission is granted under code 200 and a phone number is known, a confirmation
     * dialog is shown. With no number, a toast says the seller can't be reached. A denial shows an
     * error toast.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 200) {
                if (!TextUtils.isEmpty(goodsInfo.getUserPhone())) {
                    new MaterialDialog(PlantDetailActivity.this).setMDMessage("是否立即拨打电话?")
                            .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {

                                @Override
                                public void dialogBtnOnClick() {
                                    // ACTION_DIAL only opens the dialer with the number filled in.
                                    // The user still has to press call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + goodsInfo.getUserPhone()));
                                    startActivity(intent);
                                }
                            }).show();
                } else {
                    showToast("暂时无法联系到该人");
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            showErrorToast("未授权拨打功能");
        }
    };

    /**
     * The share callbacks only log: the platform on success and the message on error. Start and
     * cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                goodsInfo = AppJsonUtil.getObject(result, GoodsInfo.class);
                if (goodsInfo != null) {
                    initView();
                    // Asks for the supply list filtered by the listing's plant name. Its reply
                    // comes back as tag 2.
                    doHttp(RetrofitUtils.createApi(PlantApi.class).supplyList(goodsInfo.getPlantName(), "", "", "", 0, 20, 0), 2);
                }
                break;
            case 2:
                List<purchasePlant> list = AppJsonUtil.getArrayList(result, purchasePlant.class);
                if (list != null) {
                    initSupply(list);
                }
                // The loading dialog shown in initData is dismissed here even when the list fails
                // to parse, since this is the last step of the chain.
                dismissLoadingContentDialog();
                break;
            case 3:
                AppJsonUtil.getObject(result, Integer.class).intValue();
                break;
        }
    }

}
