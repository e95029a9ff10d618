/*
 * Market screen with a horizontal list of hot items above a two-page pager of supply and purchase
 * fragments. initData builds the adapters and ties the two tab labels to the pager: clicking a
 * label selects its page, and selecting a page recolors the labels. requestData asks for the hot
 * items, and onSuccess replaces the list's data with the parsed result.
 */
package com.qualetia.plant.ui.fragment.market;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.http.HomeApi;
import com.qualetia.plant.ui.appAdapter.PlantPagerAdapter;
import com.qualetia.plant.ui.appAdapter.market.HitAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 市场：热门产品 + 供应/求购
 */
public class MarketFragment extends BaseFgt {
    @Bind(R.id.rv_hot)
    RecyclerView rvHot;
    @Bind(R.id.tv_gong)
    TextView tvGong;
    @Bind(R.id.tv_qiu)
    TextView tvQiu;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private HitAdapter hitAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_market;
    }

    @Override
    public void initData() {
        // Starts with an empty list so the RecyclerView has an adapter before the request returns.
        hitAdapter = new HitAdapter(R.layout.item_hit, new ArrayList<purchasePlant>());
        rvHot.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvHot.setAdapter(hitAdapter);
        List<Fragment> list = new ArrayList<>();
        list.add(new GongFragment());
        list.add(new QiuFragment());
        // Uses the child fragment manager because the pages are nested in this fragment; page 0 is
        // supply and page 1 is purchase, matching setTab and btnClick.
        viewPager.setAdapter(new PlantPagerAdapter(getChildFragmentManager(), list));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }
        });
        // No page-change event fires for the initial page, so the first tab is colored here.
        setTab(0);
    }

    @Override
    public void requestData() {
        doHttp(RetrofitUtils.createApi(HomeApi.class).hitPurchaseList("", 10, 0), 1);
    }

    /**
     * E.g. pos 1 gives the purchase label the blue main color and the supply label light black.
     */
    private void setTab(int pos) {
        tvGong.setTextColor(ContextCompat.getColor(getActivity(), pos == 0 ? R.color.blue_main : R.color.light_black));
        tvQiu.setTextColor(ContextCompat.getColor(getActivity(), pos == 1 ? R.color.blue_main : R.color.light_black));
    }

    @Override
    @OnClick({R.id.tv_gong, R.id.tv_qiu})
    public void btnClick(View view) {
        super.btnClick(view);
        // Any view other than the supply label selects page 1.
        viewPager.setCurrentItem(view.getId() == R.id.tv_gong ? 0 : 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 1) {
            hitAdapter.setNewData(AppJsonUtil.getArrayList(result, purchasePlant.class));
        }
    }
}
