/*
 * Shows the current user's collected items as one tab per category. initData sets the title, shows
 * a loading dialog and requests the user's category list with request code 1. onSuccess handles
 * code 1 by parsing the categories and building one PlantFgt per category through intFragments.
 * initViews then attaches a pager adapter to the view pager, links the tab layout to it and hides
 * the dialog. All of this screen's work is driven by that single response.
 */
package com.qualetia.plant.ui.activity;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.google.android.material.tabs.TabLayout;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.InfoCategory;
import com.qualetia.plant.http.MineApi;
import com.qualetia.plant.ui.appAdapter.CategoryPagerAdapter;
import com.qualetia.plant.ui.appAdapter.InfoCatePagerAdapter;
import com.qualetia.plant.ui.fragment.infoCategory.PlantFgt;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MyColllectActivity extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    private CategoryPagerAdapter mPagerAdapter;
    private List<BaseFgt> fragments;
    /**
     * intFragments appends to this list and nothing here clears it, so each call adds the category
     * names again after the earlier ones.
     */
    private List<String> mTitleList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void onNetChanged(boolean isConnected) {

    }


    @Override
    public void initData() {
        initToolbar(mToolbar, "我的收藏");
        showLoadingContentDialog();
        // Request code 1 sends the response to the matching branch in onSuccess, which is also the
        // only place the loading dialog shown above gets dismissed.
        doHttp(RetrofitUtils.createApi(MineApi.class).queryCategory(UserInfoManger.getUserId()), 1);

    }

    @Override
    public void requestData() {

    }


    /**
     * 返回所有fragment
     **/
    public List<BaseFgt> intFragments(List<InfoCategory> list) {
        // Builds the fragments in category order, so the fragment at index i belongs to list
        // element i and to the title added in the same pass.
        List<BaseFgt> fragments = new ArrayList<>();
        for (InfoCategory infoCategory : list) {
            mTitleList.add(infoCategory.getInfoCategoryName());
            // Each page fragment receives its category's id and name; with three categories, three
            // fragments and three titles are produced.
            PlantFgt plantFgt = new PlantFgt().newInstance(infoCategory.getInfoCategoryId(), infoCategory.getInfoCategoryName());
            fragments.add(plantFgt);
        }
        return fragments;
    }

    public void initViews(List<InfoCategory> list) {
        InfoCatePagerAdapter infoCatePagerAdapter = new InfoCatePagerAdapter(getSupportFragmentManager(), intFragments(list), list);
        mViewPager.setAdapter(infoCatePagerAdapter);
        // Setting the limit to the category count keeps every page alive while swiping; with 4
        // categories, all 4 fragments stay created.
        mViewPager.setOffscreenPageLimit(list.size());
        mTabLayout.setupWithViewPager(mViewPager);
        // Recreates the tabs from the adapter's pages after linking, so the tab count matches the
        // number of categories.
        mTabLayout.setTabsFromPagerAdapter(infoCatePagerAdapter);
    }


    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 1) {
            List<InfoCategory> list = AppJsonUtil.getArrayList(result, InfoCategory.class);
            initViews(list);
            // The dialog closes only after the pager and tabs are built, and only for code 1
            // responses.
            dismissLoadingContentDialog();
        }
    }
}
