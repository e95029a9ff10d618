/*
 * Shows the current user's browsing history as a paged list with pull-to-refresh and load-more. A
 * loading dialog is shown before the first request and is closed by each code 1 reply. Every
 * request asks for pageCount items starting at offset. targetPage counts the non-empty pages
 * received. A refresh resets it to 0 so the reply replaces the list, while later replies are
 * appended. Tapping an entry opens its detail screen.
 */
package com.qualetia.plant.ui.activity;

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
import com.qualetia.plant.domain.Infomation;
import com.qualetia.plant.http.MineApi;
import com.qualetia.plant.ui.appAdapter.InfoAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MyHistoryActivity extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    private RecyclerView.LayoutManager mLayoutManager;
    private InfoAdapter infoAdapter;
    /**
     * Equals targetPage times pageCount for load-more requests, and 0 for the first load and
     * refreshes.
     */
    private int offset = 0; //当前页的偏移量

    /**
     * Increases only when a non-empty page arrives, so it is also the index of the next page to
     * request.
     */
    private int targetPage = 0; //要下载第几页
    private int pageCount = 10;//每页的大小

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_history;
    }

    @Override
    public void onNetChanged(boolean isConnected) {

    }


    @Override
    public void initData() {
        initToolbar(mToolbar, "浏览历史");
        PtrInitHelper.initPtr(this, mPtrFrame);
        // The dialog must be shown before the first request because onSuccess dismisses it for
        // every code 1 reply.
        showLoadingContentDialog();
        initViews();
        doHttp(RetrofitUtils.createApi(MineApi.class).browserHistory(UserInfoManger.getUserId(), offset, pageCount), 1);
    }

    private void initViews() {
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false);
        infoAdapter = new InfoAdapter(R.layout.item_home, new ArrayList<>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(infoAdapter);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // With targetPage back at 0, onSuccess replaces the current entries instead of
                // adding to them.
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(MineApi.class).browserHistory(UserInfoManger.getUserId(), offset, pageCount), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View view, View view1) {
                // Uses the content view the frame supplies, so a refresh can start only when that
                // view is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, view, view1);
            }
        });


        infoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The list field is null after unbind, so a callback arriving late issues no
                // request.
                if (null != mDataRecyclerview) {
                    // No non-empty page has been received yet, so there is nothing to continue and
                    // load-more is closed.
                    if (targetPage == 0) {
                        infoAdapter.loadMoreEnd();
                    } else {
                        // After three non-empty pages, targetPage is 3 and offset is 30,
                        // requesting entries 30 to 39.
                        offset = 0 + targetPage * pageCount;
                        doHttp(RetrofitUtils.createApi(MineApi.class).browserHistory(UserInfoManger.getUserId(), offset,
                                pageCount), 1);
                    }
                }
            }
        }, mDataRecyclerview);

        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry's information id is passed under the key "infoId" to the detail
                // screen.
                String informationId = ((Infomation) infoAdapter.getItem(position)).getInformationId();
                Bundle bundle = new Bundle();
                bundle.putString("infoId", informationId);
                startActivity(InfoDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 1) {
            // Called for every code 1 reply, so the refresh indicator stops whether the request
            // came from a pull, load-more or the first load.
            mPtrFrame.refreshComplete();
            List<Infomation> infomations = AppJsonUtil.getArrayList(result, Infomation.class);
            // An empty or null first page clears the list and shows the empty view; an empty later
            // page just ends loading more.
            if (null == infomations || infomations.size() == 0) {
                if (targetPage == 0) {
                    infoAdapter.setNewData(infomations);
                    setEmptyView(infoAdapter, null);
                } else {
                    infoAdapter.loadMoreEnd();
                }
            } else {
                if (targetPage == 0) {
                    infoAdapter.setNewData(infomations);
                } else {
                    infoAdapter.addDatas(infomations);
                }
                // Only non-empty pages advance the counter, so the next offset follows the data
                // actually shown.
                targetPage++;
            }
            // Ends the adapter's in-progress load-more state so another scroll to the bottom can
            // fetch again.
            if (infoAdapter.isLoading()) {
                infoAdapter.loadMoreComplete();
            }
            dismissLoadingContentDialog();
        }
    }
}
