/*
 * Shows merchant search results for a keyword in a vertical list. The keyword comes from the
 * fragment arguments under KEY. initData sends the first indexSearch request with type "3" and
 * builds the list, and query sends later searches for new text. onSuccess parses each reply into
 * MapInfo items, swaps them into the adapter, and shows an empty view when nothing comes back.
 * Tapping a row opens MyShopActivity for that merchant's user id.
 */
package com.qualetia.plant.ui.fragment.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.MapInfo;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.shop.MyShopActivity;
import com.qualetia.plant.ui.appAdapter.search.MerchantSearchAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商家搜索
 */
public class ShopFgt extends BaseFgt {
    /**
     * Bundle key shared by newInstance, which writes the search text, and initData, which reads it
     * back.
     */
    private final String KEY = "key";
    @Bind(R.id.shop_data)
    RecyclerView shopRecyclerview;
    private List<MapInfo> list = new ArrayList<>();
    private MerchantSearchAdapter merchantSearchAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_shop;
    }

    @Override
    public void initData() {
        // Needs the arguments written by newInstance; getArguments returns null when none were
        // set.
        String s = getArguments().getString(KEY);
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(PlantApi.class).indexSearch("3", s), 1);
        initView();


    }

    @Override
    public void requestData() {

    }

    /**
     * description: 初始化view
     */
    public void initView() {

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        // The adapter starts on the empty list field; onSuccess later hands it each parsed result
        // through setNewData.
        merchantSearchAdapter = new MerchantSearchAdapter(R.layout.item_search_merchant, list);
        shopRecyclerview.setLayoutManager(layoutManager);
        shopRecyclerview.setHasFixedSize(true);
        // With nested scrolling off, this RecyclerView does not dispatch nested scroll events to a
        // scrolling parent.
        shopRecyclerview.setNestedScrollingEnabled(false);
        shopRecyclerview.setAdapter(merchantSearchAdapter);
        shopRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches open MyShopActivity with the row's userId; only isMine differs,
                // and it is true when the row's userId equals the logged-in user's id, for example
                // a row for user "7" while logged in as "7".
                String userId = ((MapInfo) merchantSearchAdapter.getItem(position)).getUserId();
                if (UserInfoManger.getUserId().equals(userId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userId);
                    bundle.putBoolean("isMine", true);
                    startActivity(MyShopActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userId);
                    bundle.putBoolean("isMine", false);
                    startActivity(MyShopActivity.class, bundle);
                }
            }

        });


    }

    /**
     * Builds a fresh fragment carrying the search text under KEY; the returned instance, not this
     * one, reads it in initData.
     */
    public ShopFgt newInstance(String param1) {
        ShopFgt fragment = new ShopFgt();
        Bundle args = new Bundle();
        args.putString(KEY, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reuses request id 1, so the reply goes through the same onSuccess branch as the first search
     * and replaces the listed merchants.
     */
    public void query(String searchTxt) {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(PlantApi.class).indexSearch("3", searchTxt), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int requestId) {
        super.onSuccess(result, call, response, requestId);
        if (requestId == 1) {
            // The parsed list replaces the field; on a null or empty result the adapter is still
            // handed it before the empty view is set.
            list = AppJsonUtil.getArrayList(result, MapInfo.class);
            if (list == null || list.size() == 0) {
                merchantSearchAdapter.setNewData(list);
                setEmptyView(merchantSearchAdapter, null);
            } else {
                merchantSearchAdapter.setNewData(list);
            }

            // The loading dialog opened by initData or query is closed here, inside the request id
            // 1 branch.
            dismissLoadingContentDialog();
        }
    }
}
