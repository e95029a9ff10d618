/*
 * Presents the agent's own orders as a refreshable list paged ten rows at a time. initData,
 * pull-to-refresh and the load-more listener each send agentOwnOrder with "0" as the third
 * argument under tag 1. Case 1 of onSuccess replaces or extends the adapter's rows. These paths
 * share offset and targetPage: a refresh clears both, load-more turns targetPage into an offset,
 * and a response with rows moves targetPage forward.
 */
package com.qualetia.plant.ui.fragment.agent;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.AgentOrder;
import com.qualetia.plant.http.AgentApi;
import com.qualetia.plant.ui.appAdapter.agent.AgentOrderAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AgentNoComPleOrderFgt extends BaseFgt {

    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    private RecyclerView.LayoutManager mLayoutManager;
    private AgentOrderAdapter agentOrderAdapter;
    private int offset = 0;
    /**
     * Holds the number of non-empty pages received since the last refresh. When it is 0, the next
     * response replaces the rows and load-more finishes without a request.
     */
    private int targetPage = 0;
    private int pageCount = 10;
    private List<AgentOrder> agentOrderList = new ArrayList<>();

    public int getLayoutId() {
        return R.layout.fgt_order;
    }

    public void initData() {
        showLoadingDialog(null);
        // Comes before the request so that the adapter exists by the time onSuccess uses it.
        initView();
        doHttp(RetrofitUtils.createApi(AgentApi.class).agentOwnOrder(offset, pageCount, "0"),1);
        PtrInitHelper.initPtr(getActivity(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Zeroing targetPage makes onSuccess replace rather than append the rows that come
                // back.
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(AgentApi.class).agentOwnOrder(offset, pageCount, "0"),1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Uses the list in place of the frame's content view, so refresh is allowed only
                // once the list is scrolled to its top.
                return super.checkCanDoRefresh(frame, mDataRecyclerview, header);
            }
        });
    }

    @Override
    public void requestData() {

    }

    public void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        agentOrderAdapter = new AgentOrderAdapter(R.layout.item_agent_order, new ArrayList<AgentOrder>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(agentOrderAdapter);
        agentOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(mDataRecyclerview!=null){
                    if (targetPage == 0) {
                        agentOrderAdapter.loadMoreEnd();
                    } else {
                        // Example: after one non-empty page targetPage is 1, so offset = 1 * 10 =
                        // 10, which skips the ten rows already shown.
                        offset = targetPage * pageCount + 0;
                        doHttp(RetrofitUtils.createApi(AgentApi.class).agentOwnOrder(offset, pageCount, "0"),1);
                    }
                }

            }
        }, mDataRecyclerview);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                mPtrFrame.refreshComplete();
                agentOrderList = AppJsonUtil.getArrayList(result, AgentOrder.class);
                if (agentOrderList != null && agentOrderList.size() > 0) {
                    // Since every request carries tag 1, targetPage decides the case: 0 means the
                    // result of initData or a refresh, and anything higher means a load-more
                    // result.
                    if (targetPage == 0) {
                        agentOrderAdapter.setNewData(agentOrderList);
                    } else {
                        agentOrderAdapter.addDatas(agentOrderList);
                    }
                    targetPage++;
                } else {
                    // An empty first page still clears the adapter of older rows. An empty later
                    // page marks the end of paging and leaves targetPage unchanged.
                    if (targetPage == 0) {
                        agentOrderAdapter.setNewData(agentOrderList);
                    } else {
                        agentOrderAdapter.loadMoreEnd();
                    }
                }
                if (agentOrderAdapter.isLoading()) {
                    agentOrderAdapter.loadMoreComplete();
                }
                dismissLoadingDialog();
                break;
            default:
                break;
        }
    }

}
