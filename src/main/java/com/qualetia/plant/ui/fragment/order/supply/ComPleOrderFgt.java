/*
 * Shows a paged, pull-to-refresh list of the user's orders, fetched with status argument "4".
 * initData sends the first request and wires up refresh, load-more and item clicks. Every list
 * request uses request code 1, so all replies land in a single branch of onSuccess. offset and
 * targetPage are shared by the refresh handler, the load-more listener and onSuccess, and
 * targetPage decides whether a reply replaces the list or is appended to it.
 */
package com.qualetia.plant.ui.fragment.order.supply;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.OrderPlant;
import com.qualetia.plant.http.OrderApi;
import com.qualetia.plant.ui.appAdapter.order.MyOrderAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.ui.view.RewritePopwindow;
import com.qualetia.plant.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ComPleOrderFgt extends BaseFgt {
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    private RecyclerView.LayoutManager mLayoutManager;
    private MyOrderAdapter myOrderAdapter;
    /**
     * Start index of the next request, always targetPage * pageCount when it is sent, so 0 for the
     * first page.
     */
    private int offset = 0;
    /**
     * Number of non-empty pages received so far; while it is 0, the next reply replaces the list.
     */
    private int targetPage = 0;
    private int pageCount = 10;
    private RewritePopwindow mPopwindow;
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_order;
    }

    @Override
    public void initData() {
        showLoadingContentDialog();
        // Requests the first page at offset 0; the loading dialog opened just before is dismissed
        // in onSuccess.
        doHttp(RetrofitUtils.createApi(OrderApi.class).myOrder(offset, pageCount, "4", 1), 1);
        PtrInitHelper.initPtr(getActivity(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting both counters sends the reply into the replace branch of onSuccess
                // instead of appending.
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(OrderApi.class).myOrder(offset, pageCount, "4", 1), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes the list instead of content, so a pull starts a refresh only when the
                // list is scrolled to its top.
                return super.checkCanDoRefresh(frame, mDataRecyclerview, header);
            }
        });
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        myOrderAdapter = new MyOrderAdapter(R.layout.item_my_order, new ArrayList<OrderPlant>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(myOrderAdapter);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class, null);
                    return;
                }
            }
        });
        myOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mDataRecyclerview != null) {
                    // No non-empty page has arrived yet, so there is no position to continue from
                    // and load-more stops at once.
                    if (targetPage == 0) {
                        myOrderAdapter.loadMoreEnd();
                    } else {
                        // For example, after two non-empty pages targetPage is 2, so offset is 2 *
                        // 10 = 20.
                        offset = targetPage * pageCount + 0;
                        doHttp(RetrofitUtils.createApi(OrderApi.class).myOrder(offset, pageCount, "4", 1), 1);
                    }
                }
            }
        }, mDataRecyclerview);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                mPtrFrame.refreshComplete();
                List<OrderPlant> list = AppJsonUtil.getArrayList(result, OrderPlant.class);
                // An empty first page clears the list and shows the empty view, while an empty
                // later page means there are no more orders.
                if (list == null || list.size() == 0) {
                    if (targetPage == 0) {
                        myOrderAdapter.setNewData(list);
                        setEmptyView(myOrderAdapter, null);
                    } else {
                        myOrderAdapter.loadMoreEnd();
                    }
                } else {
                    if (targetPage == 0) {
                        myOrderAdapter.setNewData(list);
                    } else {
                        myOrderAdapter.addDatas(list);
                    }
                    // This also counts a short page, so the next load-more still requests the
                    // following offset, and an empty reply then ends paging.
                    targetPage++;
                }
                // Stops the adapter's load-more spinner when this reply answered a load-more
                // request.
                if (myOrderAdapter.isLoading()) {
                    myOrderAdapter.loadMoreComplete();
                }
                dismissLoadingContentDialog();

                break;
        }
    }
}
