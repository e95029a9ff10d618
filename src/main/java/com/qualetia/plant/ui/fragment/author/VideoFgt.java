/*
 * Shows the same kind of paged Infomation list as InfoFgt, through InfoAdapter rows, but queries
 * with 2 as the second argument and has no item click handling. initData prepares the refresh
 * frame, builds the list, sends the first request and installs the refresh handler. The first
 * load, refresh and load-more share what code 1. They also share the targetPage and offset state,
 * which onSuccess reads to choose between replacing and appending rows.
 */
package com.qualetia.plant.ui.fragment.author;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.Infomation;
import com.qualetia.plant.http.AuthorApi;
import com.qualetia.plant.ui.appAdapter.InfoAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class VideoFgt extends BaseFgt {

    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    //载体结构器
    private RecyclerView.LayoutManager mLayoutManager;
    private InfoAdapter infoAdapter;


    private final String KEY = "key";
    private int offset = 0;
    /**
     * The number of non-empty pages received since the last refresh, which is also the index of
     * the next page to request.
     */
    private int targetPage = 0;//目标页
    private int pageCount = 10;//每页个数
    private String menrchantId = "";


    @Override
    public int getLayoutId() {
        return R.layout.fgt_video;
    }

    @Override
    public void initData() {
        // Needs arguments holding KEY, as newInstance sets; otherwise getArguments() is null and
        // this throws.
        menrchantId = getArguments().getString(KEY);
        //刷新
        PtrInitHelper.initPtr(getActivity(), mPtrFrame);
        //初始化
        initView();
        //数据
        doHttp(RetrofitUtils.createApi(AuthorApi.class).queryAuthInfo(menrchantId, 2, offset, pageCount), 1);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting both fields makes the next reply replace the list through setNewData.
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(AuthorApi.class).queryAuthInfo(menrchantId, 2, offset, pageCount), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes the RecyclerView instead of the given content view, so the default
                // can-refresh test uses the list's scroll position.
                return super.checkCanDoRefresh(frame, mDataRecyclerview, header);
            }
        });
    }

    @Override
    public void requestData() {

    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        infoAdapter = new InfoAdapter(R.layout.item_home, new ArrayList<com.qualetia.plant.domain.Infomation>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(infoAdapter);
        infoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mDataRecyclerview != null) {
                    // No non-empty page yet ends load-more rather than requesting offset 0 a
                    // second time.
                    if (targetPage == 0) {
                        infoAdapter.loadMoreEnd();
                        return;
                    }
                    // Example: with targetPage at 2, offset = 2 * 10 = 20.
                    offset = targetPage * pageCount + 0;
                    doHttp(RetrofitUtils.createApi(AuthorApi.class).queryAuthInfo(menrchantId, 2, offset, pageCount), 1);
                }

            }
        }, mDataRecyclerview);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // This runs after every what-1 reply, load-more replies included, not only after a
                // pull.
                mPtrFrame.refreshComplete();
                List<Infomation> list = AppJsonUtil.getArrayList(result, Infomation.class);
                if (null != list && list.size() > 0) {
                    if (targetPage == 0) {
                        infoAdapter.setNewData(list);
                    } else {
                        infoAdapter.addDatas(list);
                    }
                    // A page shorter than pageCount still advances the count. Only a later empty
                    // reply reaches loadMoreEnd; with 15 rows that is the third request.
                    targetPage++;
                } else
                if (targetPage == 0) {
                    infoAdapter.setNewData(list);
                    setEmptyView(infoAdapter, null);
                } else {
                    infoAdapter.loadMoreEnd();
                }
                // Clears the adapter's loading state so load-more can trigger again.
                if (infoAdapter.isLoading()) {
                    infoAdapter.loadMoreComplete();
                }
                break;
        }
    }

    public VideoFgt newInstance(String merchantId) {
        VideoFgt fragment = new VideoFgt();
        Bundle args = new Bundle();
        args.putString(KEY, merchantId);
        fragment.setArguments(args);
        return fragment;
    }

}
