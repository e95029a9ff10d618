/*
 * Shows the current user's purchase requests in a paged list with pull-to-refresh and load-more.
 * initData sets the toolbar, requests the first page and wires up refresh, item clicks and
 * load-more. Every list request goes through doHttp with tag 1, and onSuccess parses the JSON
 * result into the adapter. The handlers and onSuccess share offset, targetPage and pageCount:
 * refresh resets them to page zero, and each non-empty response advances targetPage so the next
 * load-more asks for the following page.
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
import com.qualetia.plant.domain.PurchaseInfo;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.appAdapter.market.PurchaseItemAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MyPurchaseActivity extends BaseAty {


    /**
     * The view binder assigns these fields directly, so they are package-visible rather than
     * private.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;

    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * offset is the start index sent to the server, targetPage counts the pages already received
     * and only onSuccess advances it, and pageCount is the page size.
     */
    private int offset = 0, targetPage = 0, pageCount = 10;

    /**
     * Sent unchanged as the second argument of every list request. Nothing in this class reassigns
     * it.
     */
    private String Key = "";

    private PurchaseItemAdapter purchaseAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_purchase;
    }


    @Override
    public void initData() {
        initToolbar(mToolbar, "我的求购");
        showLoadingContentDialog();
        // Requests the first page with offset 0 and size 10, and the reply is handled by onSuccess
        // under tag 1.
        doHttp(RetrofitUtils.createApi(PlantApi.class).userPurchaseList(UserInfoManger.getUserId(), Key, "", "", "", offset, pageCount), 1);
        PtrInitHelper.initPtr(this, mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting targetPage makes onSuccess replace the list instead of appending to
                // it, and offset 0 asks for the first page again.
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(PlantApi.class).userPurchaseList(UserInfoManger.getUserId(), Key, "", "", "", offset, pageCount), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes the list instead of the given content view, so the default check uses the
                // list's scroll position to decide whether a pull may start.
                return super.checkCanDoRefresh(frame, mDataRecyclerview, header);
            }
        });


        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        purchaseAdapter = new PurchaseItemAdapter(R.layout.item_purchase, new ArrayList<PurchaseInfo>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(purchaseAdapter);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening a detail requires login. Otherwise the quick-login screen opens and
                // nothing else happens.
                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class, null);
                    return;
                }
                PurchaseInfo p = purchaseAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("purchaseId", p.getPurchaseId());
                startActivity(PurchaseDetailActivity.class, bundle);
            }
        });
        purchaseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mDataRecyclerview != null) {
                    // targetPage 0 means no page has arrived yet, so load-more ends instead of
                    // sending a request.
                    if (targetPage == 0) {
                        purchaseAdapter.loadMoreEnd();
                        return;
                    }
                    // The next page starts after the pages already received: with targetPage 2 and
                    // pageCount 10, offset becomes 20.
                    offset = targetPage * pageCount + 0;
                    doHttp(RetrofitUtils.createApi(PlantApi.class).userPurchaseList(UserInfoManger.getUserId(), Key, "", "", "", offset, pageCount), 1);

                }
            }
        }, mDataRecyclerview);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> responses, int what) {
        super.onSuccess(result, call, responses, what);
        // Tag 1 marks the list requests, and responses with any other tag pass through only to the
        // base handler.
        if (what == 1) {
            // Stops the refresh header whether the request came from the first load, a refresh or
            // load-more.
            mPtrFrame.refreshComplete();
            List<PurchaseInfo> dataList = AppJsonUtil.getArrayList(result, PurchaseInfo.class);
            // A null or empty list on page zero shows the empty view. On a later page it tells the
            // adapter that no more data exists.
            if (dataList == null || dataList.size() == 0) {
                if (targetPage == 0) {
                    setEmptyView(purchaseAdapter, null);
                } else {
                    purchaseAdapter.loadMoreEnd();
                }
            } else {
                // Page zero replaces the adapter's items, so a refresh discards older pages, and
                // later pages are appended.
                if (targetPage == 0) {
                    purchaseAdapter.setNewData(dataList);
                } else {
                    purchaseAdapter.addDatas(dataList);
                }
                // Only non-empty responses advance targetPage, so after an empty later page the
                // next load-more computes the same offset.
                targetPage++;
            }
            // Ends the adapter's load-more state once the response has been applied.
            if (purchaseAdapter.isLoading()) {
                purchaseAdapter.loadMoreComplete();
            }
            dismissLoadingContentDialog();
        }
    }
}
