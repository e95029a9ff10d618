package com.qualetia.plant.ui.fragment.plant;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.BannerInfo;
import com.qualetia.plant.domain.InfoCategory;
import com.qualetia.plant.http.HomeApi;
import com.qualetia.plant.ui.WebViewActivity;
import com.qualetia.plant.ui.activity.InfoAddActivity;
import com.qualetia.plant.ui.activity.InfoDetailActivity;
import com.qualetia.plant.ui.activity.doctor.PlantDoctorActivity;
import com.qualetia.plant.ui.activity.garden.GardenActivity;
import com.qualetia.plant.ui.activity.house.StepActivity;
import com.qualetia.plant.ui.activity.map.MapSearchActivity;
import com.qualetia.plant.ui.activity.market.HotActivity;
import com.qualetia.plant.ui.activity.market.PurchaseActivity;
import com.qualetia.plant.ui.activity.market.SupplyActivity;
import com.qualetia.plant.ui.activity.message.MessageActivity;
import com.qualetia.plant.ui.activity.muck.MuckActivity;
import com.qualetia.plant.ui.activity.search.HomeSearchActivity;
import com.qualetia.plant.ui.activity.shakey.ShakeyActivity;
import com.qualetia.plant.ui.appAdapter.InfoCatePagerAdapter;
import com.qualetia.plant.ui.fragment.infoCategory.IndexFgt;
import com.qualetia.plant.ui.fragment.infoCategory.InfoFgt;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.ui.view.scroview.ColorFlipPagerTitleView;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.view.JudgeNestedScrollView;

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
 * 首页(旧版：轮播 + 快捷入口 + 资讯分类)
 */
public class HomeFragment extends BaseFgt {
    @Bind(R.id.iv_header)
    ConvenientBanner mConvenientBanner;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.magic_indicator_title)
    MagicIndicator magicIndicatorTitle;
    @Bind(R.id.ly_title)
    LinearLayout lyTitle;
    @Bind(R.id.home_icon)
    ImageView imgIcon;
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
    @Bind(R.id.fl_activity)
    View view;

    private List<String> mDataList = new ArrayList<>();
    private List<BannerInfo> bannerInfos;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_plant_home;
    }

    @Override
    public void initData() {
        doHttp(RetrofitUtils.createApi(HomeApi.class).indexCategory("user"), 1);
        doHttp(RetrofitUtils.createApi(HomeApi.class).bannarInfo("mm", "0"), 2);
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.home_icon, R.id.home_info, R.id.home_release, R.id.home_search, R.id.ly_doctor, R.id.ly_butler,
            R.id.ly_recommend, R.id.ly_muck, R.id.ly_product, R.id.ly_location, R.id.ly_g, R.id.ly_q})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.home_icon:
                scrollView.scrollTo(0, 0);
                break;
            case R.id.home_info:
                startActivity(MessageActivity.class, null);
                break;
            case R.id.home_release:
                startActivity(UserInfoManger.isLogin() ? InfoAddActivity.class : QuickLoginAty.class, null);
                break;
            case R.id.home_search:
                startActivity(HomeSearchActivity.class, null);
                break;
            case R.id.ly_doctor:
                startActivity(PlantDoctorActivity.class, null);
                break;
            case R.id.ly_butler:
                startActivity(UserInfoManger.isLogin() ? GardenActivity.class : QuickLoginAty.class, null);
                break;
            case R.id.ly_recommend:
                startActivity(StepActivity.class, null);
                break;
            case R.id.ly_muck:
                startActivity(MuckActivity.class, null);
                break;
            case R.id.ly_product:
                startActivity(HotActivity.class, null);
                break;
            case R.id.ly_location:
                startActivity(MapSearchActivity.class, null);
                break;
            case R.id.ly_g:
                startActivity(SupplyActivity.class, null);
                break;
            case R.id.ly_q:
                startActivity(PurchaseActivity.class, null);
                break;
        }
    }

    private void initView(List<InfoCategory> list) {
        List<BaseFgt> fragments = new ArrayList<>();
        for (InfoCategory infoCategory : list) {
            mDataList.add(infoCategory.getInfoCategoryName());
            if (infoCategory.getInfoCategoryName().equals("推荐")) {
                fragments.add(new IndexFgt().newInstance(infoCategory.getInfoCategoryName(), infoCategory.getInfoCategoryId()));
            } else {
                fragments.add(new InfoFgt().newInstance(infoCategory.getInfoCategoryName(), infoCategory.getInfoCategoryId()));
            }
        }
        viewPager.setAdapter(new InfoCatePagerAdapter(getChildFragmentManager(), fragments, list));
        viewPager.setOffscreenPageLimit(list.size());
        magicIndicator.setNavigator(navigator());
        magicIndicatorTitle.setNavigator(navigator());
        ViewPagerHelper.bind(magicIndicator, viewPager);
        ViewPagerHelper.bind(magicIndicatorTitle, viewPager);
    }

    private CommonNavigator navigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.title_gray));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.black));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setColors(ContextCompat.getColor(context, R.color.blue_main));
                return indicator;
            }
        });
        return commonNavigator;
    }

    private void initBanner() {
        mConvenientBanner.setPages(new CBViewHolderCreator<Holder<BannerInfo>>() {
            @Override
            public Holder<BannerInfo> createHolder() {
                return new Holder<BannerInfo>() {
                    private SimpleDraweeView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = new SimpleDraweeView(context);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, BannerInfo data) {
                        imageView.setImageURI("http://img.example/" + data.getCoverPic());
                    }
                };
            }
        }, bannerInfos).setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BannerInfo bannerInfo = bannerInfos.get(position);
                Bundle bundle = new Bundle();
                if (bannerInfo.getType() == 1 && !TextUtils.isEmpty(bannerInfo.getRelationId())) {
                    bundle.putString("infoId", bannerInfo.getRelationId());
                    startActivity(InfoDetailActivity.class, bundle);
                } else if (bannerInfo.getType() == 3 && !TextUtils.isEmpty(bannerInfo.getHtmlUrl())) {
                    bundle.putString("title", "");
                    bundle.putString("url", bannerInfo.getHtmlUrl());
                    startActivity(WebViewActivity.class, bundle);
                } else if (bannerInfo.getType() == 4) {
                    startActivity(ShakeyActivity.class, null);
                }
            }
        });
        if (bannerInfos.size() > 1) {
            mConvenientBanner.setPageIndicator(new int[]{R.drawable.banner_unselected, R.drawable.banner_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            mConvenientBanner.startTurning(8000);
        } else {
            mConvenientBanner.setCanLoop(false);
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 1) {
            List<InfoCategory> list = AppJsonUtil.getArrayList(result, InfoCategory.class);
            if (list != null && list.size() != 0) {
                initView(list);
            }
        } else if (what == 2) {
            bannerInfos = AppJsonUtil.getArrayList(result, BannerInfo.class);
            if (bannerInfos != null && bannerInfos.size() != 0) {
                initBanner();
            }
        }
    }
}
