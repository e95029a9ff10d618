/*
 * Fragment that shows the user's comments as PlantComments in a vertical list with
 * pull-to-refresh, using the same layouts as the notice list. initData wires the refresh handler,
 * builds the list and sends the first userComment request. Every request carries the tag 1, and
 * onSuccess parses the reply and either replaces or extends the adapter's data. The refresh
 * handler and onSuccess share offset and targetPage, and a refresh resets both to 0.
 */
package com.qualetia.plant.ui.activity.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.PlantComments;
import com.qualetia.plant.http.NoticeApi;
import com.qualetia.plant.ui.appAdapter.notice.ReplyAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ReplyFragment extends BaseFgt {

    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;

    private ReplyAdapter replyAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Sent as the first userComment argument alongside pageCount; the refresh handler sets it back
     * to 0.
     */
    private int offset = 0;
    /**
     * Count of non-empty pages received since the last reset; while it is 0 the next reply
     * replaces the list instead of being appended.
     */
    private int targetPage = 0;
    /**
     * Page size sent with every userComment request.
     */
    private int pageCount = 10;


    @Override
    public int getLayoutId() {
        return R.layout.fgt_notice;
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(getActivity(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting before the request makes onSuccess treat the reply as a fresh first
                // page.
                offset = 0;
                targetPage = 0;
                doHttp(RetrofitUtils.createApi(NoticeApi.class).userComment(offset, pageCount), 1);
            }
        });

        // The list and replyAdapter are built here, and onSuccess relies on replyAdapter when the
        // reply arrives.
        initView();
        doHttp(RetrofitUtils.createApi(NoticeApi.class).userComment(offset, pageCount), 1);
    }

    public void initView() {


        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        replyAdapter = new ReplyAdapter(R.layout.item_notice, new ArrayList<>());

        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(replyAdapter);
    }


    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        // Only replies tagged 1, which covers every userComment request made in this fragment, are
        // handled.
        if (what == 1) {
            mPtrFrame.refreshComplete();
            List<PlantComments> noticeList = AppJsonUtil.getArrayList(result, PlantComments.class);

            // Example: a first reply of 10 comments at targetPage 0 replaces the list and moves
            // targetPage to 1; a later reply of 10 is appended and moves it to 2.
            if (noticeList != null && noticeList.size() > 0) {
                if (targetPage == 0) {
                    replyAdapter.setNewData(noticeList);
                } else {
                    replyAdapter.addDatas(noticeList);
                }
                targetPage++;
            } else {
                // An empty or null first page clears the list and shows the empty view; an empty
                // later page tells the adapter there is nothing more to load.
                if (targetPage == 0) {
                    replyAdapter.setNewData(noticeList);
                    setEmptyView(replyAdapter, null);
                } else {
                    replyAdapter.loadMoreEnd();
                }
            }
            // Whatever the reply held, a load-more still marked as running is ended here.
            if (replyAdapter.isLoading()) {
                replyAdapter.loadMoreComplete();
            }

        }
    }
}
