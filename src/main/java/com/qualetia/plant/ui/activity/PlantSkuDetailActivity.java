/*
 * Shows the detail page for one plant SKU, whose id comes in the launching intent's extras.
 * initData starts the detail request (code 1) and prepares an empty two-column grid. onSuccess
 * fills the text views and banner from the parsed detail, and only then asks for similar goods
 * (code 2) with the plantId and merchantId extras; that result replaces the grid data. The loaded
 * plantSku is shared state read later by the merchant button and the dialer confirmation, and the
 * call button's CALL_PHONE request returns through onRequestPermissionsResult to the listener
 * field.
 */
package com.qualetia.plant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.DensityUtils;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.PlantSku;
import com.qualetia.plant.domain.Specification;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.appAdapter.SameMerchantAdapter;
import com.qualetia.plant.util.AppJsonUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商品详情
 */
public class PlantSkuDetailActivity extends BaseAty {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @Bind(R.id.tv_sku_name)
    TextView tvSkuName;
    @Bind(R.id.tv_specification)
    TextView tvSpecification;
    @Bind(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @Bind(R.id.tv_merchant_plant)
    TextView tvMerchantPlant;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;

    /**
     * Null until response 1 parses a detail object; btnClick checks it before opening the merchant
     * page.
     */
    private PlantSku plantSku;
    private List<String> bannerInfos;
    private List<PlantSku> plantSkus;
    private LinearLayoutManager mLayoutManager;
    /**
     * Filled from intent extras in initData and only passed on to the similar-goods request.
     */
    private String plantId = "";
    private String merchantId = "";
    private SameMerchantAdapter merchantAdapter;

    @Override
    public void onNetChanged(boolean netWorkState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plant_sku_detail;
    }

    /**
     * Runs the detail request and the grid setup in the same call, so merchantAdapter exists
     * before a code-2 response can reach onSuccess.
     */
    @Override
    public void initData() {
        showLoadingContentDialog();
        String plantSkuId = getIntent().getExtras().getString("plantSkuId");
        plantId = getIntent().getExtras().getString("plantId");
        merchantId = getIntent().getExtras().getString("merchantId");
        // Request code 1 routes the response to the first branch of onSuccess.
        doHttp(RetrofitUtils.createApi(PlantApi.class).queryMerchantPlantInfo(plantSkuId), 1);
        initPlantSkus();
    }

    @Override
    public void requestData() {

    }

    /**
     * Opens the merchant page only once the detail is loaded, passing the merchant's user id and
     * the variety name; the call button starts the permission flow instead.
     */
    @OnClick({R.id.goin, R.id.call})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.goin:
                if (plantSku == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                //商家Id
                bundle.putString("merchantId", plantSku.getMerchantVo().getUserId());
                bundle.putString("varietyName", plantSku.getVarietyName());
                startActivity(MerchantActivity.class, bundle);
                break;
            case R.id.call:
                opCheckPermission();
                break;
        }
    }

    /**
     * Called only from onSuccess after a non-null detail is parsed; the SKU name fills both tvName
     * and tvSkuName.
     */
    private void initViews() {
        tvName.setText(plantSku.getPlantSkuName());
        tvSkuName.setText(plantSku.getPlantSkuName());
        tvMerchantName.setText(plantSku.getMerchantVo().getName());
        // Appends the yuan sign, so a price of 25 shows as 25元.
        tvPrice.setText(plantSku.getPlantSkuPrice() + "元");
        tvSpecification.setText(coverSpecification(plantSku.getSpecificationVos()));
        initBannerInfo(plantSku);
    }

    /**
     * 初始化同商家相似商品列表
     */
    private void initPlantSkus() {
        // Two spans per row, matching the even/odd column test in SpaceItemDecoration.
        mLayoutManager = new GridLayoutManager(this, 2 );
        merchantAdapter = new SameMerchantAdapter(R.layout.item_merchant_like, new ArrayList<>());
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        mDataRecyclerview.setHasFixedSize(true);
        mDataRecyclerview.setNestedScrollingEnabled(false);
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        // 10 is written straight into outRect, so it is in pixels, not dp.
        mDataRecyclerview.addItemDecoration(new SpaceItemDecoration(10));
        mDataRecyclerview.setAdapter(merchantAdapter);

    }

    /**
     * 初始化轮播图
     *
     * @param plantSku
     */
    private void initBannerInfo(PlantSku plantSku) {
        // coverPic is a comma-separated list of image entries, e.g. "a.jpg,b.jpg" becomes two
        // banner pages.
        bannerInfos = covertList(plantSku.getCoverPic());
        if (bannerInfos != null && bannerInfos.size() != 0) {
            int screenWidth = DensityUtils.getScreenWidth(this);
            int width = 375;//宽
            int height = 337;//高
            // Integer math keeps the 375:337 ratio; a screen width of 1080 gives 1080 * 337 / 375
            // = 970 (970.56 truncated).
            int bannerHeight = screenWidth * height / width;//按375:337的宽高比计算高度
            // The cast assumes the banner's parent is a LinearLayout.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mConvenientBanner.getLayoutParams(); //取轮播图当前的布局参数
            linearParams.height = bannerHeight;
            mConvenientBanner.setLayoutParams(linearParams); //使设置好的布局参数应用到轮播图
            //设置图片加载器
            mConvenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, bannerInfos)
                    //设置点击监听事件
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            String bannerInfo = bannerInfos.get(position);
                            if (!TextUtils.isEmpty(bannerInfo)) {
                            }
                        }
                    });
            // Indicator dots and auto-turning every 8000 ms apply only with two or more images; a
            // single image gets looping turned off so it stays still.
            if (bannerInfos.size() > 1) {
                //设置指示器的图片和方向
                mConvenientBanner.setPageIndicator(new int[]{R.drawable.banner_unselected, R.drawable.banner_selected})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                //设置自动切换（同时自动循环）
                mConvenientBanner.startTurning(8000);
            } else {
                mConvenientBanner.setCanLoop(false);
            }
        }
    }

    /**
     * Splits on commas with String.split, which drops trailing empty entries, and wraps the array
     * in a fixed-size list, so callers cannot add or remove items.
     */
    public List<String> covertList(String list) {
        List<String> urlList = Arrays.asList(list.split(","));
        return urlList;
    }

    /**
     * Joins each spec as name plus key name with no space, a comma between specs and none after
     * the last; specs (Height, 1m) and (Pot, Large) give "Height1m,PotLarge", and an empty list
     * gives an empty string.
     */
    public String coverSpecification(List<Specification> specifications) {
        String specification = "";
        for (int i = 0; i < specifications.size(); i++) {
            Specification singleSpecification = specifications.get(i);
            if (i == specifications.size() - 1) {
                specification += singleSpecification.getSpecificationName() + singleSpecification.getSpecificationKeyName();
            } else {
                specification += singleSpecification.getSpecificationName() + singleSpecification.getSpecificationKeyName() + ",";
            }
        }
        return specification;
    }

    /**
     * Spaces grid items by giving each a bottom gap, and a left gap except in the first column.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = outRect.left = space;
            outRect.bottom = space;
            // 左列不留左边距
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                // With two spans and one span per item, even positions (0, 2, 4...) sit in the
                // left column, so their left gap is dropped and only the right column is pushed
                // away from its neighbour.
                outRect.left = 0;
            }

        }
    }

    /**
     * 权限监听回调
     */
    private PermissionListener listener = new PermissionListener() {
        // Acts only for request code 200, the code set in opCheckPermission; confirming the dialog
        // opens the dialer prefilled with the merchant's phone, which ACTION_DIAL shows without
        // placing the call.
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode，用来区分多个不同的请求。
            if (requestCode == 200) {
                //这里填写权限获取需要执行的方法
                new MaterialDialog(PlantSkuDetailActivity.this)
                        .setMDMessage("是否立即拨打电话?")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + plantSku.getMerchantVo().getPhone()));
                                startActivity(intent);
                            }

                        }).show();


            }

        }

        // Any denial, for any request code, ends with an error toast.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            showErrorToast("未授权拨打功能");

        }
    };

    /**
     * Asks for CALL_PHONE under code 200; if the library decides a rationale is due, its
     * explanation dialog is shown first.
     */
    public void opCheckPermission() {
        AndPermission.with(this)
                .requestCode(200)
                .permission("android.permission.CALL_PHONE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // 显示权限说明对话框
                        AndPermission.rationaleDialog(PlantSkuDetailActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Without this forwarding the listener never hears the system's answer, so the call button
     * would do nothing after the prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // 把结果交给权限监听处理
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);

    }

    /**
     * Response 1 must yield a detail before response 2 is requested, so the similar-goods grid
     * only loads after a detail; 0 and 6 are passed as given to querySimilarityGoods.
     */
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        switch (requestCode) {
            case 1:
                plantSku = AppJsonUtil.getObject(result, PlantSku.class);
                if (plantSku != null) {
                    initViews();
                    doHttp(RetrofitUtils.createApi(PlantApi.class).querySimilarityGoods(plantId, merchantId, 0, 6), 2);
                }
                break;
            case 2:
                // A non-empty list replaces the adapter's data; an empty one shows the adapter's
                // empty view instead.
                plantSkus = AppJsonUtil.getArrayList(result, PlantSku.class);
                if (plantSkus.size() != 0) {
                    merchantAdapter.setNewData(plantSkus);
                } else {
                    setEmptyView(merchantAdapter,null);
                }
                // The loading dialog opened in initData is closed here, after the second response.
                dismissLoadingContentDialog();
                break;
        }
    }

    /**
     * Banner page holder: createView makes one image view per page and UpdateUI loads that page's
     * image into it, so createView must run before UpdateUI.
     */
    class LocalImageHolderView implements Holder<String> {

        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            //可以通过layout文件创建，也可以用代码创建，任何控件都可以进行翻页
            imageView = new SimpleDraweeView(context);
            return imageView;
        }

        /**
         * Each update rebuilds a hierarchy that fades in over 300 ms, shows the same placeholder
         * while loading and on failure (center-cropped), and stretches the loaded image to fill
         * the view.
         */
        @Override
        public void UpdateUI(Context context, final int position, String data) {
            GenericDraweeHierarchyBuilder builder =
                    new GenericDraweeHierarchyBuilder(getResources());
            GenericDraweeHierarchy hierarchy = builder
                    .setFadeDuration(300)//设置渐显时间
                    .setPlaceholderImage(R.drawable.place_holder_h)//设置占位图
                    .setFailureImage(R.drawable.place_holder_h)//设置如果失败了，默认显示的图片
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)//设置实际图片的缩放方式
                    .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)//设置失败图的缩放方式
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)//设置占位图的缩放方式
                    .build();
            imageView.setHierarchy(hierarchy);
            // The page's entry from coverPic is put between a fixed image host and a style query,
            // so entries are image paths rather than full URLs.
            imageView.setImageURI(Uri.parse("http://images.example/" + data + "?x-oss-process=style/banner_style"));
        }
    }
}
