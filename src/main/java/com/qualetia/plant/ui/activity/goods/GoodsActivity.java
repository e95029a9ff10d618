/*
 * Shows the detail page for one product. initData reads the "goodId" extra, shows a loading dialog
 * and requests the product through PlantApi with request code 1. onSuccess parses the reply into
 * goodsInfo and then has initView fill the banner, picture list, spec grid, seller info, price and
 * counters. Clicks bound in btnClick add the product to a cart kept as JSON in UserInfoManger,
 * open the seller's shop, share a mini-program card through UMeng, or ask for CALL_PHONE through
 * AndPermission before offering to dial the seller. FooterBehavior fades the title bar in as the
 * app bar scrolls away.
 */
package com.qualetia.plant.ui.activity.goods;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.and.yzy.frame.adapter.NewBaseAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.and.yzy.frame.view.gradview.GridViewForScrolview;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.CategorySpecification;
import com.qualetia.plant.domain.GoodsInfo;
import com.qualetia.plant.domain.Purchase;
import com.qualetia.plant.domain.ShopCar;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.order.ShopCarActivity;
import com.qualetia.plant.ui.activity.shop.MyShopActivity;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.TimeUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.Config;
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
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商品详情界面
 */

public class GoodsActivity extends BaseAty {


    /**
     * Vip badge; initView picks its background from the vip grade and hides it when the grade is
     * empty.
     */
    @Bind(R.id.img_vip)
    ImageView imgVip;
    @Bind(R.id.ly_bottom)
    LinearLayout lyBottom;
    @Bind(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @Bind(R.id.rv_pic)
    RecyclerView rvPic;
    @Bind(R.id.pic)
    SimpleDraweeView headPic;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_district)
    TextView tvDistrict;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.tv_look)
    TextView tvLook;
    @Bind(R.id.tv_creattime)
    TextView tvCreatetime;

    @Bind(R.id.spe_grid)
    GridViewForScrolview gvSpe;
    /**
     * Null until the request with code 1 succeeds and parses; the cart, shop and share actions
     * check it before use.
     */
    private GoodsInfo goodsInfo;
    /**
     * Filled from the "goodId" intent extra in initData and sent as the only argument of the
     * goodsInfo request.
     */
    private String goodId = "";
    private Purchase purchase;
    /**
     * Passed to every ShareAction built in share; it only logs the platform on success and the
     * error message on failure.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


    /**
     * ButterKnife routes clicks on these five ids here; the base class handler runs before the
     * switch.
     */
    @OnClick({R.id.back, R.id.btn_car, R.id.goin, R.id.call, R.id.share})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_car:
                // Adding to the cart needs a login; a guest is sent to QuickLoginAty and nothing
                // is stored.
                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class, null);
                    return;
                }
                if (goodsInfo != null) {
                    setShopCar(goodsInfo);
                }
                break;
            case R.id.share:
                showShareDialog();
                break;
            case R.id.goin:
                if (goodsInfo == null) {
                    break;
                }
                // Both branches open the same shop screen; "isMine" is true only when the
                // logged-in user id equals the seller id.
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
            // Dialing is deferred; the permission result reaches the listener field, which shows
            // the dial dialog.
            case R.id.call:
                opCheckPermission();
                break;
        }
    }


    /**
     * Reads the stored cart JSON, replaces a null parse or a null list with empty ones, and
     * rejects a product whose goodsId is already present with a toast. Otherwise it appends the
     * product, writes the cart back as JSON and opens ShopCarActivity with the whole cart under
     * "car". Example: stored goods A and B; adding B shows the toast and changes nothing, adding C
     * stores A, B, C and opens the cart.
     */
    public void setShopCar(GoodsInfo goodsInfo) {

        String shopCarJson = UserInfoManger.getShopcar();
        ShopCar shopCar = AppJsonUtil.getMyObject(shopCarJson, ShopCar.class);
        if (shopCar == null) {
            shopCar = new ShopCar();
        }
        if (shopCar.getGoodsInfo() == null) {
            shopCar.setGoodsInfo(new ArrayList<GoodsInfo>());
        }
        //判断是否存在
        for (GoodsInfo goods : shopCar.getGoodsInfo()) {
            if (goods.getGoodsId().equals(goodsInfo.getGoodsId())) {
                showErrorToast("购物车中已存在");
                return;
            }
        }
        shopCar.getGoodsInfo().add(goodsInfo);
        // The cart is saved before navigation, so the stored JSON and the bundle passed on hold
        // the same list.
        String json = JSON.toJSONString(shopCar);
        UserInfoManger.setShopcar(json);
        Bundle bundle = new Bundle();
        bundle.putSerializable("car", shopCar);
        startActivity(ShopCarActivity.class, bundle);
    }


    /**
     * Only the WeChat entry stays visible: the moments, QQ and zone entries are hidden, though
     * listeners are still attached to them.
     */
    private void showShareDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.view_share, null);

        View weixinfriend = view.findViewById(R.id.view_share_weixinfriend);
        View qq = view.findViewById(R.id.view_share_qq);
        View zone = view.findViewById(R.id.view_share_zone);
        zone.setVisibility(View.GONE);
        weixinfriend.setVisibility(View.GONE);
        qq.setVisibility(View.GONE);

        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        // One listener serves every option and the cancel button; any click dismisses the dialog,
        // and only the three share ids call share first.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.view_share_weixin://微信
                        share(SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.view_share_weixinfriend://朋友圈
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.view_share_qq://qq
                        share(SHARE_MEDIA.QQ);
                        break;
                }
                dialog.dismiss();
            }
        };
        ViewGroup mViewWeixin = view.findViewById(R.id.view_share_weixin);
        ViewGroup mViewPengyou = view.findViewById(R.id.view_share_weixinfriend);
        ViewGroup mViewqq = view.findViewById(R.id.view_share_qq);

        TextView mBtnCancel = view.findViewById(R.id.share_cancel_btn);

        mViewWeixin.setOnClickListener(listener);
        mViewPengyou.setOnClickListener(listener);
        mViewqq.setOnClickListener(listener);
        mBtnCancel.setOnClickListener(listener);


        // Clearing the decor padding, then a full-width width with bottom gravity, makes the
        // dialog sit flush at the bottom like a sheet.
        Window window = dialog.getWindow();
        //解决底部偏移的方法
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        //宽度全屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置显示位置
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);

    }


    /**
     * Builds a UMeng mini-program card whose thumbnail is the first cover picture, whose title is
     * the plant name and whose page path carries the seller's userId; it returns without sharing
     * while goodsInfo is null.
     */
    private void share(SHARE_MEDIA platform) {

        if (goodsInfo == null) {
            return;
        }
        Config.setMiniPreView();
        UMMin umMin = new UMMin("http://www.qq.com");
        // The cover field is a comma-separated list; e.g. "a.jpg,b.jpg" yields "a.jpg", appended
        // to the image host prefix.
        UMImage image = new UMImage(this, "http://img.cdn-host.example/" + Arrays.asList(goodsInfo.getCoverPic().split(",")).get(0));
        umMin.setThumb(image);
        umMin.setTitle(goodsInfo.plantName);
        umMin.setPath("pages/index/index?userId=" + goodsInfo.getUserId());
        umMin.setUserName("MINI_PROGRAM_USER_NAME");
        new ShareAction(GoodsActivity.this).withMedia(umMin)
                .setPlatform(platform)
                .setCallback(umShareListener)//回调监听器
                .share();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_goods;
    }


    /**
     * Request code 1 here is the only code onSuccess handles; the loading dialog shown first is
     * dismissed there.
     */
    @Override
    public void initData() {

        goodId = getIntent().getExtras().getString("goodId");
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(PlantApi.class).goodsInfo(goodId), 1);

    }


    /**
     * Runs only from onSuccess after goodsInfo was checked non-null. Spec entries with an empty
     * value are dropped, and two blank entries are put first because GridAdapter draws positions 0
     * and 1 as the header row. Example: specs height=50, width empty, crown=30 give the grid
     * blank, blank, height, crown.
     */
    public void initView() {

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
            GridAdapter gridAdapter = new GridAdapter(GoodsActivity.this, newList, R.layout.item_grid_spe);

            gvSpe.setAdapter(gridAdapter);
        }
        // pic starts empty so the banner always gets a list; the picture list below the banner is
        // set up only when covers exist.
        List<String> pic = new ArrayList<>();
        if (!TextUtils.isEmpty(goodsInfo.getCoverPic())) {
            // Arrays.asList gives a fixed-size list backed by the split array, shared by the
            // picture list and the banner.
            pic = Arrays.asList(goodsInfo.getCoverPic().split(","));
            initPic(pic);
        }
        initBannerInfo(pic);
        if (!TextUtils.isEmpty(goodsInfo.getHeadPic())) {

            headPic.setImageURI("http://img.cdn-host.example/" + goodsInfo.getHeadPic());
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
        // Grade "1" and "2" pick different badges; any other non-empty grade keeps the badge
        // visible with its layout background, and an empty grade hides it.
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
        // The price string is parsed as a double and shown with two decimals, e.g. "12.5" becomes
        // "￥12.50"; an empty price shows the negotiable text.
        if (!TextUtils.isEmpty(goodsInfo.getPrice())) {
            DecimalFormat df = new DecimalFormat("0.00");
            String format = df.format(Double.valueOf(goodsInfo.getPrice()));

            tvPrice.setText("￥" + format);
        } else {
            tvPrice.setText("价格电议");

        }
        // TimeUtil.getDays turns the seller's creation time into a day count shown before the
        // suffix.
        if (!TextUtils.isEmpty(goodsInfo.getUserCreateTime())) {
            tvCreatetime.setText(TimeUtil.getDays(goodsInfo.getUserCreateTime()) + "天持续经营");

        }
        if (!TextUtils.isEmpty(goodsInfo.getLookCount())) {
            tvLook.setText(goodsInfo.getLookCount() + "人查看");
        }

    }

    RecyclerView.LayoutManager layoutManager;

    /**
     * Vertical list with nested scrolling off, so the pictures scroll with the enclosing page
     * instead of inside their own box.
     */
    private void initPic(List<String> pic) {

        layoutManager = new LinearLayoutManager(GoodsActivity.this, LinearLayoutManager.VERTICAL, false);

        PicAdater picAdater = new PicAdater(R.layout.item_pic, pic);
        rvPic.setLayoutManager(layoutManager);
        rvPic.setNestedScrollingEnabled(false);
        rvPic.setAdapter(picAdater);
    }

    /**
     * 保留一位小数
     */
    public double changeDouble(Double obj) {
        // Formats with one decimal using Locale.ROOT symbols, so the separator is always '.', then
        // parses the text back; Double.valueOf ignores the trailing space from the pattern.
        // Example: 3.14159 formats to "3.1 " and returns 3.1.
        NumberFormat nf = new DecimalFormat("0.0 ", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return Double.valueOf(nf.format(obj)).doubleValue();
    }

    /**
     * 轮播条
     */
    private void initBannerInfo(final List<String> pic1) {


        // The creator makes a new LocalImageHolderView for each page; pages are the picture ids
        // passed in.
        mConvenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, pic1).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                pic1.get(position);
            }
        });

        // Indicator dots and auto-turning every 8000 ms apply only with two or more pictures; with
        // one or none, looping is switched off.
        if (pic1.size() > 1) {
            mConvenientBanner.setPageIndicator(new int[]{R.drawable.banner_unselected, R.drawable.banner_selected}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            mConvenientBanner.startTurning(8000);//自动翻页间隔
        } else {
            mConvenientBanner.setCanLoop(false);
        }
    }

    /**
     * Left empty; the only load happens once in initData.
     */
    @Override
    public void requestData() {

    }


    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    /**
     * 轮播图片的Holder
     */
    class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        /**
         * Created in createView and reused by UpdateUI for the same holder, so createView must run
         * first.
         */
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new SimpleDraweeView(context);
            return imageView;
        }


        /**
         * Builds a fresh hierarchy on each update: 300 ms fade, the same placeholder for loading
         * and failure, all center-cropped, then loads the id appended to the image host prefix.
         */
        @Override
        public void UpdateUI(Context context, int position, String res) {


            GenericDraweeHierarchyBuilder builder =

                    new GenericDraweeHierarchyBuilder(getResources());

            GenericDraweeHierarchy hierarchy = builder

                    .setFadeDuration(300)
                    //设置占位图

                    .setPlaceholderImage(R.drawable.place_holder_h)
                    .setFailureImage(R.drawable.place_holder_h)
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
            imageView.setHierarchy(hierarchy);
                /*加载图片*/
            imageView.setImageURI(Uri.parse("http://img.cdn-host.example/" + res));
        }

    }


    /**
     * The base class sees every reply first; for code 1 the loading dialog is dismissed even when
     * parsing yields null and the page stays unfilled.
     */
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);

        if (what == 1) {


            goodsInfo = AppJsonUtil.getObject(result, GoodsInfo.class);
            if (goodsInfo != null) {
                initView();
            }
            dismissLoadingContentDialog();
        }

    }


    /**
     * Receives the outcome of the CALL_PHONE request that onRequestPermissionsResult forwards.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if (requestCode == 200) {

                // Only request code 200 from opCheckPermission is handled. An empty phone gives a
                // toast; otherwise a confirm dialog fires ACTION_DIAL, which opens the dialer with
                // the number filled in rather than placing the call.
                if (!TextUtils.isEmpty(goodsInfo.getUserPhone())) {

                    new MaterialDialog(GoodsActivity.this).
                            setMDMessage("是否立即拨打电话?").
                            setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {

                                    //用intent启动拨打电话
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + goodsInfo.getUserPhone()));
                                    startActivity(intent);

                                }
                            }).show();

                } else {
                    showToast("暂时无法联系到该人");
                }
            }
        }

        // Any denial, for any request code, shows the same toast and skips dialing.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。

            showErrorToast("未授权拨打功能");

        }
    };

    /**
     * Asks for CALL_PHONE under request code 200; if the library reports a rationale is due, its
     * rationale dialog is shown before asking again.
     */
    public void opCheckPermission() {
        // 申请权限。
        AndPermission.with(this)
                .requestCode(200)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(GoodsActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Hands the system result to AndPermission, which calls the listener field's onSucceed or
     * onFailed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }


    /**
     * 适配器
     */
    class PicAdater extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Each item is one picture id from the cover list.
         */
        public PicAdater(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        /**
         * Sizes each picture to the full screen width with wrapped height, then loads it through
         * Picasso with the same placeholder for loading and error.
         */
        @Override
        protected void convert(final BaseViewHolder helper, String item, int position) throws ParseException {

            ImageView imageView = helper.getView(R.id.pic);

            //获取屏幕的宽度
            DisplayMetrics dm = new DisplayMetrics();
            ((BaseAty) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Reaching the window manager needs mContext to be a BaseAty, which holds because this
            // activity creates the adapter.
            int screenWidth = dm.widthPixels;//屏幕宽度
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = screenWidth;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(lp);
            imageView.setMaxWidth(screenWidth); // 宽度为屏幕宽度
            // Height is capped at three screen widths; e.g. a 1080 px wide screen allows up to
            // 3240 px.
            imageView.setMaxHeight(screenWidth * 3); // 设置高度。
            Picasso.with(mContext).load("http://img.cdn-host.example/" + item).
                    placeholder(R.drawable.place_holder_h).error(R.drawable.place_holder_h).into(imageView);

        }
    }

    /**
     * 随滚动改变标题栏透明度的Behavior
     */
    class FooterBehavior extends CoordinatorLayout.Behavior<View> {

        /**
         * Scroll offset of the app bar, clamped to 0..maxScroll; it drives both the bar's alpha
         * and the icon switch.
         */
        private int mScrollY = 0;
        private Context mContext;

        /**
         * The context is kept for color lookups when the bar is redrawn.
         */
        public FooterBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
            mContext = context;
        }

        /**
         * Depending on AppBarLayout makes CoordinatorLayout call onDependentViewChanged each time
         * the app bar moves.
         */
        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {

            return dependency instanceof AppBarLayout;
        }

        /**
         * maxScroll is 170 dp in pixels, and the app bar's absolute y is clamped to it. Alpha is
         * mScrollY*255/maxScroll in the top byte of white. Example: maxScroll 510 px and y -255
         * give mScrollY 255 and alpha 127, a half-opaque bar; at 510 or more the bar is opaque.
         */
        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            int maxScroll = DensityUtil.dp2px(170);
            int percentage = (int) (Math.abs(dependency.getY()) / dependency.getHeight());

            int hardColor = (int) Math.min(maxScroll, Math.abs(dependency.getY()));
            mScrollY = hardColor > maxScroll ? maxScroll : hardColor;

            // Masking drops white's alpha byte so the computed alpha can be ORed into the top
            // byte; the shift applies after the division.
            int mainColor = ContextCompat.getColor(mContext, R.color.white) & 0x00ffffff;

            int color = mainColor | (mScrollY * 255 / maxScroll << 24);
            TextView title = (TextView) child.findViewById(R.id.title);
            ImageView back = (ImageView) child.findViewById(R.id.back);
            ImageView share = (ImageView) child.findViewById(R.id.share);
            child.setBackgroundColor(color);

            // Below full scroll the title is white and empty with the stroke icons; once fully
            // scrolled it shows the gray page title and the white icon variants.
            if (mScrollY < maxScroll) {
                title.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                title.setText("");
                back.setBackgroundResource(R.mipmap.back_stroke);
                share.setBackgroundResource(R.mipmap.share_stroke);
            } else {
                title.setTextColor(ContextCompat.getColor(mContext, R.color.light_gray));
                title.setText("商品详情");
                back.setBackgroundResource(R.mipmap.back_stroke_white);
                share.setBackgroundResource(R.mipmap.share_stroke_white);
            }
            // Returns true because the child's look changed on every call.
            return true;

        }

    }


    /**
     * spe适配器
     */
    class GridAdapter extends NewBaseAdapter<CategorySpecification> {
        /**
         * Expects the list from initView: two blank header entries followed by entries that have a
         * value.
         */
        public GridAdapter(Context context, List<CategorySpecification> data, int mItemLayoutId) {
            super(context, data, mItemLayoutId);
        }

        @Override
        public int getCount() {
            return super.getCount();
        }


        /**
         * Positions 0 and 1 are the header row, labelled with the name and value captions in 16 sp
         * white. Other rows use 12 sp. A value with isSelect "1" is shown as is; otherwise a unit
         * is added, 公分 for 杆径 and 厘米 for the rest. Example: name 高度, value "50", isSelect "0"
         * shows "50厘米".
         */
        @Override
        public void convert(final ViewNoHolder holder, CategorySpecification categorySpecification, final int i) {


            if (i == 0 || i == 1) {
                holder.setTextViewText(R.id.tv_spe, "规格名称");
                holder.setTextViewText(R.id.tv_value, "规格参数");
                ((TextView) getView(R.id.tv_spe)).setTextSize(16);
                ((TextView) getView(R.id.tv_value)).setTextSize(16);
                holder.setTextViewColor(R.id.tv_spe, R.color.white);
                holder.setTextViewColor(R.id.tv_value, R.color.white);
                holder.setBackgroundResource(R.id.tv_spe, R.drawable.item_spe_default);
                holder.setBackgroundResource(R.id.tv_value, R.drawable.item_spe_default);
            } else {
                ((TextView) getView(R.id.tv_spe)).setTextSize(12);
                ((TextView) getView(R.id.tv_value)).setTextSize(12);
                // Lists built in initView hold only entries with a value, so this branch runs for
                // every non-header row.
                if (!TextUtils.isEmpty(categorySpecification.getValue())) {
                    holder.setViewVisibility(R.id.ly, View.VISIBLE);
                    holder.setTextViewText(R.id.tv_spe, categorySpecification.getSpecificationName());
                    if (categorySpecification.getIsSelect().equals("1")) {

                        holder.setTextViewText(R.id.tv_value, categorySpecification.getValue());
                    } else {

                        if (categorySpecification.getSpecificationName().equals("杆径")) {
                            holder.setTextViewText(R.id.tv_value, categorySpecification.getValue() + "公分");

                        } else {
                            holder.setTextViewText(R.id.tv_value, categorySpecification.getValue() + "厘米");
                        }
                    }

                }


            }


        }


    }
}
