/*
 * Shows a paged list of hot purchase listings with pull-to-refresh and load-more, and opens a
 * listing's detail screen for logged-in users. The first load, a refresh and each next page all
 * use request code 1 and are handled in onSuccess. The shared counters targetPage and offset
 * decide which page is requested and whether the response replaces the list or is appended to it.
 */
package com.qualetia.plant.ui.activity.market;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.purchasePlant;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.plant.PlantDetailActivity;
import com.qualetia.plant.ui.appAdapter.market.SupplyItemAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.view.addresspick.YwpAddressBean;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class HotActivity extends BaseAty {
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    private SupplyItemAdapter purchaseGAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Index of the first item to request; it is derived from targetPage before each next-page
     * call.
     */
    private int offset = 0;
    /**
     * Number of non-empty pages loaded since the last reset; 0 means the next response replaces
     * the list.
     */
    private int targetPage = 0;
    /**
     * Page size sent with each request and used to compute offsets.
     */
    private int pageCount = 10;

    private YwpAddressBean.AddressItemBean addressItemBean;


    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    @Override
    public void initData() {
        // The loading dialog is dismissed at the end of onSuccess.
        showLoadingContentDialog();
        initToolbar(toolbar, "热门产品");
        doHttp(RetrofitUtils.createApi(PlantApi.class).hitPurchaseList(offset, pageCount), 1);
        PtrInitHelper.initPtr(this, mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting both counters makes the response replace the list instead of being
                // appended.
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(PlantApi.class).hitPurchaseList(offset, pageCount), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes the list rather than the frame's content view, so a pull starts a refresh
                // only when the list cannot scroll up any further.
                return super.checkCanDoRefresh(frame, mDataRecyclerview, header);
            }
        });

        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        purchaseGAdapter = new SupplyItemAdapter(R.layout.item_purchase_g, new ArrayList<>());

        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(purchaseGAdapter);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a row while logged out opens the quick-login screen instead of the
                // detail page.
                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class, null);
                } else {

                    purchasePlant p = (purchasePlant) purchaseGAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    // The detail screen receives only the listing's id, under the key "goodId".
                    bundle.putSerializable("goodId", p.getPurchaseId());
                    startActivity(PlantDetailActivity.class, bundle);


                }
            }
        });

        //上拉加载更多监听
        purchaseGAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mDataRecyclerview != null) {

                    // targetPage is 0 before any non-empty page has arrived, so load-more ends
                    // instead of sending a request.
                    if (targetPage == 0) {
                        purchaseGAdapter.loadMoreEnd();
                        return;
                    }
                    // For example, after two pages of 10, targetPage is 2 and offset becomes 20.
                    offset = targetPage * pageCount + 0;
                    doHttp(RetrofitUtils.createApi(PlantApi.class).hitPurchaseList(offset, pageCount), 1);

                }
            }
        }, mDataRecyclerview);
        initEdit();

    }

    public void initEdit() {
    }


    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        if (requestCode == 1) {
            // Ends any pull-to-refresh animation on every response, whatever triggered it.
            mPtrFrame.refreshComplete();
            List<com.qualetia.plant.domain.purchasePlant> list = AppJsonUtil.getArrayList(result, com.qualetia.plant.domain.purchasePlant.class);
            if (list != null && list.size() != 0) {

                // A targetPage of 0 marks a first load or a refresh, so the list is replaced;
                // otherwise the page is appended.
                if (targetPage == 0) {
                    purchaseGAdapter.setNewData(list);
                } else {
                    purchaseGAdapter.addDatas(list);
                }
                // Counted only when a page has rows, so the next offset skips exactly the pages
                // received.
                targetPage++;
            } else {
                // An empty first page clears the list and shows the empty view, while an empty
                // later page ends load-more.
                if (targetPage == 0) {
                    purchaseGAdapter.setNewData(list);
                    setEmptyView(purchaseGAdapter, null);

                } else {

                    purchaseGAdapter.loadMoreEnd();

                }

            }

            // If a load-more request was in progress, marks it finished so another one can start.
            if (purchaseGAdapter.isLoading()) {

                purchaseGAdapter.loadMoreComplete();

            }
            dismissLoadingContentDialog();
        }

    }
}
