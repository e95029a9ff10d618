/*
 * Shows the details of one plant. initData reads plantId from the intent and requests the plant
 * with the current user id under request code 1. onSuccess parses the reply into the static plant,
 * fills the title, name and pinyin, then calls initView, which builds four tab fragments from that
 * plant. It also feeds comma-separated logo images to the banner. Because the fragments read plant
 * when they are created, initView must run only after plant is assigned.
 */
package com.qualetia.plant.ui.activity.plant;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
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
import com.qualetia.plant.domain.Plant;
import com.qualetia.plant.domain.ViewBundle;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.appAdapter.PlantPagerAdapter;
import com.qualetia.plant.ui.fragment.plant.DiseaseFragment;
import com.qualetia.plant.ui.fragment.plant.PestisFragment;
import com.qualetia.plant.ui.fragment.plant.PlantFragment;
import com.qualetia.plant.ui.fragment.plant.PurposeFragment;
import com.qualetia.plant.ui.view.scroview.ColorFlipPagerTitleView;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.Pinyin4jUtil;
import com.qualetia.plant.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

//苗木详情
public class PlantActivity extends BaseAty {
    /**
     * These fields must stay non-private because PlantActivity$$ViewBinder assigns them directly.
     */
    @Bind(R.id.viewpager)
    ViewPagerForScrollView mViewPager;
    @Bind(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;

    @Bind(R.id.tv_pinyin)
    TextView tvPinyin;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.back)
    ImageView ivBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.magic_indicator_title)
    MagicIndicator magicIndicatorTitle;


    private PlantFragment mPlantFgt;
    private PurposeFragment mPurposeFgt;
    private DiseaseFragment mDiseaseFgt;
    private PestisFragment mPestisFgt;
    private List<Fragment> mFragmentList;
    /**
     * Tab titles. Index i is the title of the fragment at index i in mFragmentList.
     */
    private List<String> mDataList = new ArrayList<>();

    int toolBarPositionY = 0;
    private int mOffset = 0;
    private int mScrollY = 0;

    /**
     * Static, so the last parsed plant is shared beyond this instance and replaced by every
     * successful request. It may be null if parsing yields null.
     */
    public static Plant plant = null;


    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plant_new;
    }

    @Override
    public void initData() {
        String userId = UserInfoManger.getUserId();
        Bundle b = getIntent().getExtras();
        String plantId = b.getString("plantId");
        // Without a plantId the screen shows an error toast, and no request or loading dialog is
        // started.
        if (TextUtils.isEmpty(plantId)) {
            showErrorToast("参数错误");
            return;
        }
        showLoadingContentDialog();
        Call<ResponseBody> call = RetrofitUtils.createApi(PlantApi.class).queryPlantInfo(plantId, userId);
        // Request code 1 is the only case onSuccess handles, and that case closes the loading
        // dialog opened above.
        doHttp(call, 1);
    }

    public void initView() {
        PlantPagerAdapter plantPagerAdapter = new PlantPagerAdapter(getSupportFragmentManager(), getFragments());
        mViewPager.setAdapter(plantPagerAdapter);
        // With four pages, a limit of 4 keeps every fragment alive, because no page is more than
        // three away from the current one.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The pager is given the newly selected index through resetHeight. The fragments
                // hold the same pager through their ViewBundle.
                mViewPager.resetHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        initMagicIndicatorTitle();
    }

    /**
     * Each fragment is built from the static plant and a ViewBundle around the bound pager, so
     * both must be set before this runs.
     */
    private List<Fragment> getFragments() {
        mFragmentList = new ArrayList<>();
        mPlantFgt = new PlantFragment().newInstance(plant, new ViewBundle(mViewPager));
        mPurposeFgt = new PurposeFragment().newInstance(plant, new ViewBundle(mViewPager));
        mDiseaseFgt = new DiseaseFragment().newInstance(plant, new ViewBundle(mViewPager));
        mPestisFgt = new PestisFragment().newInstance(plant, new ViewBundle(mViewPager));
        mFragmentList.add(mPlantFgt);
        mFragmentList.add(mPurposeFgt);
        mFragmentList.add(mDiseaseFgt);
        mFragmentList.add(mPestisFgt);

        // The titles are added in the same order as the fragments so the tabs line up with the
        // pages.
        mDataList.add("苗木信息");
        mDataList.add("功能概述");
        mDataList.add("病害防护");
        mDataList.add("虫害防护");

        return mFragmentList;
    }


    private void initMagicIndicatorTitle() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(PlantActivity.this, R.color.light_black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(PlantActivity.this, R.color.blue_main));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps to its page without a scroll animation.
                        mViewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A fixed 20dp by 2dp line with 3dp rounded ends. Its start accelerates and its
                // end decelerates, so the line stretches and shrinks while the user swipes.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(PlantActivity.this, R.color.blue_main));
                return indicator;
            }
        });
        magicIndicatorTitle.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the tabs follow
        // swipes.
        ViewPagerHelper.bind(magicIndicatorTitle, mViewPager);
    }


    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.back})
    public void btnClick(View view) {
        // Registered through the ViewBinder's back-view click listener. The base class handles the
        // click first, then back closes the screen.
        super.btnClick(view);
        int id = view.getId();
        switch (id) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // Everything below depends on this assignment: initView and the fragments read
                // plant.
                plant = AppJsonUtil.getObject(result, Plant.class);

                if (plant != null) {
                    title.setText(plant.getPlantName());
                    initView();
                    if (!TextUtils.isEmpty(plant.getLogoPic())) {
                        // The banner is set up only when logoPic is non-empty, which keeps
                        // covertList from getting an empty string.
                        initBannerInfo(covertList(plant.getLogoPic()));
                    }
                    // The pinyin conversion of the plant name is shown wrapped in square brackets.
                    tvPinyin.setText("[" + Pinyin4jUtil.converterToSpell(plant.getPlantName()) + "]");
                    tvName.setText(plant.getPlantName());
                }
                // The dialog is dismissed even when parsing gives null, which leaves the screen
                // unfilled.
                dismissLoadingContentDialog();
                break;
        }
    }

    public List<String> covertList(String cover) {
        // Splits on commas: "a.jpg,b.jpg" gives two entries, and "a.jpg," gives one because split
        // drops trailing empty strings. The returned list is fixed-size, so adding to it throws.
        List<String> list = Arrays.asList(cover.split(","));
        return list;
    }

    private void initBannerInfo(List<String> bannerInfos) {
        if (bannerInfos == null || bannerInfos.size() == 0) {
            return;
        }
        // The creator makes a fresh LocalImageHolderView for each page the banner needs.
        ConvenientBanner cb = mConvenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, bannerInfos)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });

        // With more than one image, the banner shows indicator dots and turns pages every 8000 ms.
        // A single image gets no dots, and looping is switched off.
        if (bannerInfos.size() > 1) {
            cb.setPageIndicator(new int[]{R.drawable.banner_unselected, R.drawable.banner_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            cb.startTurning(8000);
        } else {
            cb.setCanLoop(false);
        }
    }

    /**
     * 轮播图片视图
     */
    class LocalImageHolderView implements Holder<String> {
        /**
         * Created in createView and reused by every later UpdateUI on this holder.
         */
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The hierarchy is rebuilt on every update. It fades in over 300 ms, shows the same
            // center-cropped drawable while loading and on failure, and center-crops the loaded
            // image.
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
            // The image path is appended to a fixed host, with a style query parameter added for
            // banner-sized output.
            imageView.setImageURI(Uri.parse("http://media-bucket.example/" + data + "?x-oss-process=style/banner_style"));
        }
    }
}
