/*
 * Shows a pull-to-refresh, paged list of purchase requests from userPurchaseList, called with
 * empty filter strings and pages of 10, in a PurchaseItemAdapter whose rows open
 * PurchaseDetailActivity. initData builds the list, shows a loading dialog, sends the first
 * request and installs the refresh handler. The refresh handler, the load-more listener and
 * onSuccess share offset and targetPage: refresh resets both, load-more derives the offset from
 * targetPage, and onSuccess replaces or appends rows and advances targetPage.
 */
package com.qualetia.plant.ui.fragment.market;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.PurchaseInfo;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.market.PurchaseDetailActivity;
import com.qualetia.plant.ui.appAdapter.market.PurchaseItemAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class QiuFragment extends BaseFgt {

    @Bind(R.id.rv_q)
    RecyclerView m_q;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;

    private RecyclerView.LayoutManager mLayoutManager;
    private int offset = 0;
    private int targetPage = 0;
    private int pageCount = 10;
    private PurchaseItemAdapter qAdatper;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_qiu;
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(getActivity(), mPtrFrame);
        initQ();
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(PlantApi.class).userPurchaseList("","","","","", offset, pageCount),1);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Zeroing both counters makes the reply replace the list as page one; a refresh
                // shows no loading dialog.
                offset = 0;
                targetPage = 0;
                doHttp(RetrofitUtils.createApi(PlantApi.class).userPurchaseList("","","","","", offset, pageCount),1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a refresh only when the content view is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private void initQ() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        qAdatper=new PurchaseItemAdapter(R.layout.item_purchase,new ArrayList<PurchaseInfo>());
        m_q.setLayoutManager(mLayoutManager);
        m_q.setNestedScrollingEnabled(false);
        m_q.setAdapter(qAdatper);
        m_q.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter and sends its purchase id as the
                // "purchaseId" string extra.
                PurchaseInfo item = qAdatper.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("purchaseId",item.getPurchaseId());
                startActivity(PurchaseDetailActivity.class,bundle);
            }
        });
        qAdatper.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (qAdatper != null){
                    // targetPage is still 0 when no non-empty page has been received, so paging
                    // ends instead of fetching offset 0 again.
                    if (targetPage == 0){
                        qAdatper.loadMoreEnd();
                    }else {
                        // After two full pages targetPage is 2, so this request starts at offset
                        // 20.
                        offset = (targetPage * pageCount) + 0;
                        doHttp(RetrofitUtils.createApi(PlantApi.class).userPurchaseList("","","","","", offset, pageCount),1);
                    }
                }
            }
        },m_q);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 1){
            // Stops the refresh indicator on every tag-1 reply, even when no pull was in progress.
            mPtrFrame.refreshComplete();
            List<PurchaseInfo> qlist = AppJsonUtil.getArrayList(result, PurchaseInfo.class);
            // Null or empty result: on the first page the list is cleared and the empty view
            // shown; on a later page load-more is ended.
            if (qlist == null || qlist.size() == 0) {
                if (targetPage == 0){
                    qAdatper.setNewData(qlist);
                    setEmptyView(qAdatper,null);
                }else {
                    qAdatper.loadMoreEnd();
                }
            }else {
                if (targetPage == 0){
                    qAdatper.setNewData(qlist);
                }else {
                    qAdatper.addDatas(qlist);
                }
                // Counts only non-empty replies, so an empty page does not move the next offset.
                targetPage ++ ;
            }
            // Releases the load-more footer so a later scroll to the end can request again.
            if (qAdatper.isLoading()) {
                qAdatper.loadMoreComplete();//加载完毕
            }
            // Hides the dialog opened in initData; later replies call it too.
            dismissLoadingContentDialog();
        }
    }
}
