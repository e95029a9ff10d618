/*
 * Home tab that fetches the list of info categories and turns it into a swipeable pager with a
 * scrolling title strip, plus shortcut tiles and a publish popup. initData fires two requests; the
 * category response arrives in onSuccess, which calls initView to build one child fragment per
 * category, fill the title list in the same order, and then bind the MagicIndicator to the pager.
 * Clicks from the header icons and tiles all pass through btnClick, which opens a screen by view
 * id or shows the publish popup. The popup checks login and merchant status before opening a
 * publishing screen, and it dims the window while shown.
 */
package com.qualetia.plant.ui.fragment.home;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.BannerInfo;
import com.qualetia.plant.domain.InfoCategory;
import com.qualetia.plant.http.HomeApi;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.CircleAddActivity;
import com.qualetia.plant.ui.activity.InfoAddActivity;
import com.qualetia.plant.ui.activity.auth.AuthListActivity;
import com.qualetia.plant.ui.activity.doctor.PlantDoctorActivity;
import com.qualetia.plant.ui.activity.gallery.CountryActivity;
import com.qualetia.plant.ui.activity.house.StepActivity;
import com.qualetia.plant.ui.activity.map.MapSearchActivity;
import com.qualetia.plant.ui.activity.market.HotActivity;
import com.qualetia.plant.ui.activity.market.PurchaseActivity;
import com.qualetia.plant.ui.activity.market.SupplyActivity;
import com.qualetia.plant.ui.activity.message.MessageActivity;
import com.qualetia.plant.ui.activity.muck.MuckActivity;
import com.qualetia.plant.ui.activity.plant.PlantSearch;
import com.qualetia.plant.ui.activity.search.HomeSearchActivity;
import com.qualetia.plant.ui.appAdapter.InfoCatePagerAdapter;
import com.qualetia.plant.ui.fragment.infoCategory.IndexFgt;
import com.qualetia.plant.ui.fragment.infoCategory.InfoFgt;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.ui.view.scroview.ColorFlipPagerTitleView;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.screenUtil.StatusBarUtil;
import com.qualetia.plant.view.RequestResultDialogHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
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

/**
 * 首页
 */

public class HomeFragment extends BaseFgt {

    /**
     * Injected from the layout by the view binder; they are null before binding and after
     * unbinding.
     */
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.magic_indicator_title)
    MagicIndicator magicIndicatorTitle;
    @Bind(R.id.home_info)
    ImageView imgInfo;
    @Bind(R.id.home_release)
    ImageView imgRelease;
    @Bind(R.id.home_search)
    EditText etSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    int toolBarPositionY = 0;
    /**
     * Holds the popup most recently built by showPublishPop; its item listeners dismiss through
     * this field, and each call replaces it with a fresh window.
     */
    PopupWindow publishPop;
    private int mOffset = 0;
    private int mScrollY = 0;

    /**
     * Tab titles, appended by intFragments in the same order as the fragments, so title index i
     * labels pager page i.
     */
    private List<String> mDataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fgt_home;
    }

    private boolean isFull = true;

    /**
     * Request code 1 loads the categories that build the pager, and code 2 loads banner data; each
     * code comes back as the what argument of onSuccess.
     */
    @Override
    public void initData() {
        doHttp(RetrofitUtils.createApi(HomeApi.class).indexCategory("user"), 1);
        doHttp(RetrofitUtils.createApi(HomeApi.class).bannarInfo("mm", "0"), 2);

    }

    @Override
    public void requestData() {
    }


    /**
     * Needs a non-empty list and the bound viewPager; onSuccess calls it only when the list has
     * entries.
     */
    private void initView(List<InfoCategory> list) {
        StatusBarUtil.immersive(getActivity());
        // intFragments runs while this line builds the adapter, and it also fills mDataList; the
        // indicator set up afterwards reads that list for its count and titles, so this order must
        // hold.
        viewPager.setAdapter(new InfoCatePagerAdapter(getChildFragmentManager(), intFragments(list), list));
        // Keeping as many offscreen pages as there are categories means each page stays alive once
        // created; with 6 categories the limit is 6, so swiping never destroys a page.
        viewPager.setOffscreenPageLimit(list.size());
        initMagicIndicatorTitle();
    }

    /**
     * Each time the tab becomes visible, the activity is switched to full screen.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (isFull) {
            fullScreen(getActivity(), true);
        } else {
            fullScreen(getActivity(), true);
        }
    }

    /**
     * Maps each category to one fragment: the category named 推荐 gets an IndexFgt and every other
     * category gets an InfoFgt, each created with the category's name and id. For categories [推荐,
     * 苗木] the result is [IndexFgt, InfoFgt], and mDataList gains the same two names in that order.
     */
    public List<BaseFgt> intFragments(List<InfoCategory> list) {
        List<BaseFgt> fragments = new ArrayList<>();
        for (InfoCategory infoCategory : list) {
            mDataList.add(infoCategory.getInfoCategoryName());
            if (infoCategory.getInfoCategoryName().equals("推荐")) {
                IndexFgt indexFgt = new IndexFgt().newInstance(infoCategory.getInfoCategoryName(), infoCategory.getInfoCategoryId());
                fragments.add(indexFgt);
            } else {
                InfoFgt infoFgt = new InfoFgt().newInstance(infoCategory.getInfoCategoryName(), infoCategory.getInfoCategoryId());
                fragments.add(infoFgt);
            }
        }
        return fragments;
    }


    @Override
    @OnClick({R.id.home_info, R.id.home_release, R.id.home_search,
            R.id.ly_doctor, R.id.ly_recommend, R.id.ly_market, R.id.ly_design,
            R.id.ly_muck, R.id.ly_location, R.id.ly_product, R.id.ly_q})
    public void btnClick(View view) {
        // The base handler runs first for every click, then the view id decides which screen to
        // open; an id with no case does nothing here.
        super.btnClick(view);
        switch (view.getId()) {
            //资讯信息
            case R.id.home_info:
                startActivity(MessageActivity.class, null);
                break;
            //发布
            case R.id.home_release:
                showPublishPop();
                break;
            //搜索
            case R.id.home_search:
                startActivity(HomeSearchActivity.class, null);
                break;
            //苗木地图
            case R.id.ly_location:
                startActivity(MapSearchActivity.class, null);
                break;
            case R.id.ly_muck:
                //淤泥
                startActivity(MuckActivity.class, null);
                break;
            case R.id.ly_doctor:
                //开方
                startActivity(PlantDoctorActivity.class, null);
                break;
            case R.id.ly_product:
                //热卖区
                startActivity(HotActivity.class, null);
                break;
            case R.id.ly_recommend:
                //植物搜索
                startActivity(StepActivity.class, null);
                break;
            case R.id.ly_design:
                //苗木设计
                startActivity(CountryActivity.class, null);
                break;
            case R.id.ly_g:
                //供应苗木
                startActivity(SupplyActivity.class, null);
                break;
            case R.id.ly_q:
                //采购苗木
                startActivity(PurchaseActivity.class, null);
                break;
            // The market tile opens the same supply screen as the supply case.
            case R.id.ly_market:
                //苗圃市场
                startActivity(SupplyActivity.class, null);
                break;
            case R.id.add:
                //发布
                startActivity(InfoAddActivity.class, null);
                break;

        }
    }


    private void initMagicIndicatorTitle() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, titles keep their own widths and the strip scrolls; the 0.65 pivot
        // sets where across the strip the selected title is kept while scrolling.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list is treated as zero tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.title_gray));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.black));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps straight to the tapped page without the smooth-scroll animation.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below instead of the
                // title's width; the line is 2dp high with 3dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.blue_main));
                return indicator;
            }
        });
        magicIndicatorTitle.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the indicator, so the line and the
        // title colors follow swipes.
        ViewPagerHelper.bind(magicIndicatorTitle, viewPager);
    }

    private void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // Parses the result into InfoCategory items; a null or empty list leaves the pager
                // unbuilt.
                List<InfoCategory> list = (List<InfoCategory>) AppJsonUtil.getArrayList(result, InfoCategory.class);
                if (null != list && list.size() != 0) {
                    initView(list);
                }
                break;

        }
    }

    /**
     * pop提示
     */
    public void showPop() {
        // Prompt shown to logged-in users who are not merchants: confirming closes it and opens
        // the auth list screen, while dismiss and cancel only close it.
        final RequestResultDialogHelper dialogHelperThree = new RequestResultDialogHelper(getActivity());
        dialogHelperThree.setType(0, false)
                .setDismissClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelperThree.dismiss();
                    }
                })
                .setCommitClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelperThree.dismiss();
                        startActivity(AuthListActivity.class, null);
                    }
                })
                .setCancelClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelperThree.dismiss();
                    }
                }).show();
    }

    private void showPublishPop() {
        // Inflated fresh on every call, so each showing gets new views and new listeners.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_publish, null);
        ViewGroup addInfo = (ViewGroup) contentView.findViewById(R.id.view_addinfo);
        ViewGroup addCircle = (ViewGroup) contentView.findViewById(R.id.view_addcircle);
        ViewGroup addSupply = (ViewGroup) contentView.findViewById(R.id.view_addsupply);
        ViewGroup addPurchase = (ViewGroup) contentView.findViewById(R.id.view_addpurchase);
        View imgCancel = contentView.findViewById(R.id.img_cancel);

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishPop.dismiss();
            }
        });

        // Logged-out users are sent to quick login first; for this item the popup stays open in
        // that case and closes only after the editor is opened.
        addInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class, null);
                } else {
                    startActivity(InfoAddActivity.class, null);
                    publishPop.dismiss();
                }
            }
        });

        // Unlike the info item, this item closes the popup whether or not the user is logged in.
        addCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class, null);
                } else {
                    startActivity(CircleAddActivity.class, null);
                }
                publishPop.dismiss();
            }
        });

        addSupply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class, null);
                } else {
                    // Merchant status 1 or 2 lets the user pick a plant, with type 1 passed to
                    // PlantSearch for a supply post; any other status gets the auth prompt
                    // instead.
                    if (UserInfoManger.getIsMerchant() ==1 || UserInfoManger.getIsMerchant() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        startActivity(PlantSearch.class, bundle);
                    } else {
                        showPop();
                    }
                    publishPop.dismiss();
                }
            }
        });

        addPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class, null);
                } else {
                    if (UserInfoManger.getIsMerchant() == 1 || UserInfoManger.getIsMerchant() == 2) {
                        Bundle bundle = new Bundle();
                        // Same merchant check as supply, but type 2 is passed for a purchase post.
                        bundle.putInt("type", 2);
                        startActivity(PlantSearch.class, bundle);
                    } else {
                        showPop();
                    }
                    publishPop.dismiss();
                }
            }
        });

        // Focusable so it receives touches; with outside touch enabled, a tap outside closes it,
        // which runs the dismiss listener.
        publishPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        publishPop.setOutsideTouchable(true);
        publishPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity whenever the popup closes, by whatever path.
                darkenBackground(1.0f);
            }
        });

        // Dims the window to 0.3 alpha before showing; the dismiss listener above undoes it.
        darkenBackground(0.3f);
        // On API 21 and later the private mLayoutInScreen flag is set by reflection so the popup
        // is laid out against the whole screen; if the field is missing or inaccessible, the stack
        // trace is printed and the popup is shown without the flag.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(publishPop, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        publishPop.setAnimationStyle(R.style.AnimBottom);
        // Anchored on MainAty's static view, which must be attached to a window for the popup to
        // show; Gravity.TOP with zero offsets puts it at the top edge.
        publishPop.showAtLocation(MainAty.view, Gravity.TOP, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window, not a separate overlay; the dim-behind flag
     * is added on each call and is not cleared here.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Banner page holder: createView makes the drawee view that UpdateUI later reuses, so
     * createView must run first for each holder.
     */
    class LocalImageHolderView implements Holder<BannerInfo> {

        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new SimpleDraweeView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, BannerInfo data) {
            // Each update rebuilds the hierarchy: a 300 ms fade-in, the same placeholder image for
            // loading and failure shown center-cropped, and the loaded image stretched to fill
            // with FIT_XY.
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
            GenericDraweeHierarchy hierarchy = builder.setFadeDuration(300)
                    .setPlaceholderImage(R.drawable.place_holder_h)
                    .setFailureImage(R.drawable.place_holder_h)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
            imageView.setHierarchy(hierarchy);
            // The image address is built from the banner's cover picture path plus a fixed image
            // style query.
            imageView.setImageURI(Uri.parse("http://oss.example/" + data.getCoverPic() + "?x-oss-process=style/banner_style"));
        }
    }
}
