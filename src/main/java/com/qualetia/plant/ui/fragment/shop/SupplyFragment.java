/*
 * Lists one merchant's purchase entries in a two-column grid with paging. initData reads the
 * merchant id from the arguments. initView sends the first merchantPurchase request and sets up
 * the grid, adapter, load-more listener and item clicks. Each reply arrives in onSuccess under
 * request id 1: the first page replaces the data and later pages are appended. Loaded pages are
 * counted in targetPage so the load-more listener can work out the next offset. Tapping an item
 * opens PlantDetailActivity with its purchase id.
 */
package com.qualetia.plant.ui.fragment.shop;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.Supply;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.plant.PlantDetailActivity;
import com.qualetia.plant.ui.appAdapter.merchant.MerchantSupplyAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SupplyFragment extends BaseFgt {

    /**
     * Bundle key for the merchant id, shared by newInstance and initData.
     */
    private final String KEY = "key";
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    /**
     * offset is the row index sent to merchantPurchase, targetPage counts pages received with
     * data, and pageCount is the page size.
     */
    private int offset = 0;
    private int targetPage = 0;
    private int pageCount = 10;
    private RecyclerView.LayoutManager mLayoutManager;
    private MerchantSupplyAdapter supplyAdapter;
    private String menrchantId = "";

    @Override
    public int getLayoutId() {
        return R.layout.fgt_supply;
    }


    private void initView() {

        // The first request uses offset 0 and the merchant id stored by initData, so initData must
        // set menrchantId before calling this method.
        doHttp(RetrofitUtils.createApi(PlantApi.class).merchantPurchase(menrchantId, "", offset, pageCount), 1);
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        supplyAdapter = new MerchantSupplyAdapter(R.layout.item_merchant, new ArrayList<>());
        // Adds 20 pixels of spacing around grid cells through SpaceItemDecoration below.
        mDataRecyclerview.addItemDecoration(new SpaceItemDecoration(20));
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(supplyAdapter);
        supplyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The view binder's unbind sets this field to null, so a late load-more callback
                // does nothing once the views are released.
                if (mDataRecyclerview != null) {
                    // targetPage 0 means no page with data has arrived yet, so load-more ends
                    // instead of requesting.
                    if (targetPage == 0) {
                        supplyAdapter.loadMoreEnd();

                    } else {
                        // Example: with targetPage 3 and pageCount 10 the offset becomes 30, the
                        // first row after the three pages already shown.
                        offset = 0 + targetPage * pageCount;
                        doHttp(RetrofitUtils.createApi(PlantApi.class).merchantPurchase(menrchantId, "", offset, pageCount), 1);

                    }
                }

            }
        }, mDataRecyclerview);

        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are cast to purchasePlant; the adapter's data comes from
                // supply.purchaseInfoBeans in onSuccess.
                purchasePlant datasBean = (purchasePlant) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodId", datasBean.getPurchaseId());
                startActivity(PlantDetailActivity.class, bundle);
            }
        });


    }


    @Override
    public void initData() {
        // Must run before initView, whose requests send this id.
        menrchantId = getArguments().getString(KEY);
        initView();

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int requestId) {
        super.onSuccess(result, call, response, requestId);
        if (requestId == 1) {
            // A reply that does not parse into Supply ends loading and shows the empty view,
            // leaving targetPage unchanged.
            Supply supply = AppJsonUtil.getObject(result, Supply.class);
            if (supply == null) {
                supplyAdapter.loadMoreEnd();
                setEmptyView(supplyAdapter, null);
                return;
            }
            // A non-empty page replaces the adapter data if it is the first and is appended
            // otherwise; targetPage then advances so the next offset moves one page on.
            if (supply.purchaseInfoBeans != null && supply.purchaseInfoBeans.size() != 0) {
                if (targetPage == 0) {
                    supplyAdapter.setNewData(supply.purchaseInfoBeans);
                } else {
                    supplyAdapter.addDatas(supply.purchaseInfoBeans);
                }

                targetPage++;
            } else {
                // An empty page shows the empty view when nothing has loaded yet; otherwise it
                // ends loading.
                if (targetPage == 0) {
                    setEmptyView(supplyAdapter, null);
                } else {
                    supplyAdapter.loadMoreEnd();
                }
            }

            if (supplyAdapter.isLoading()) {
                supplyAdapter.loadMoreComplete();
            }

            supplyAdapter.loadMoreEnd();
        }
    }

    /**
     * Returns a new fragment carrying the merchant id under KEY; that instance reads it in
     * initData.
     */
    public SupplyFragment newInstance(String param1) {
        SupplyFragment fragment = new SupplyFragment();
        Bundle args = new Bundle();
        args.putString(KEY, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Offsets are in pixels. With space 20, position 0 gets left 0 and bottom 20, and position 1
     * gets left 20 and bottom 20.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            //每个格子都设一个左边和底部的间距
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = 0;
                //每行2个，偶数位置是行首，把左边距设为0
            }
        }
    }
}
