/*
 * Lists the users who follow the current user in a paged list with pull-to-refresh and load-more.
 * Every request asks for pageCount items starting at offset, and all requests use code 1, so
 * refresh, first load and load-more share one handler in onSuccess. targetPage counts the
 * non-empty pages received so far. A refresh resets targetPage to 0, which makes the next response
 * replace the list. Later responses are appended. Tapping a row opens the follower's author page.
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
import com.qualetia.plant.domain.User;
import com.qualetia.plant.http.MineApi;
import com.qualetia.plant.ui.appAdapter.MyFansAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MyFansActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;

    private MyFansAdapter myFansAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Always targetPage times pageCount when a load-more request is sent, and 0 for refresh and
     * the first load.
     */
    private int offset = 0; //当前页的偏移量
    /**
     * Rises by one only when a non-empty page arrives, so it is both the count of pages shown and
     * the index of the next page to fetch.
     */
    private int targetPage = 0; //要下载第几页
    private int pageCount = 10;//每页的大小

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的粉丝");
        PtrInitHelper.initPtr(this, mPtrFrame);
        initView();
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting both before the request makes onSuccess treat the reply as a first
                // page and replace the list instead of appending.
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(MineApi.class).queryMyfans(UserInfoManger.getUserId(), offset, pageCount), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list itself rather than the supplied content view, so a pull starts a
                // refresh only when the list is scrolled to its top.
                return super.checkCanDoRefresh(frame, mDataRecyclerview, header);
            }
        });

        // The initial load uses offset 0 and targetPage 0, the same request a refresh sends,
        // without the pull gesture.
        doHttp(RetrofitUtils.createApi(MineApi.class).queryMyfans(UserInfoManger.getUserId(), offset, pageCount), 1);
    }

    public void initView() {
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        myFansAdapter = new MyFansAdapter(R.layout.item_my_fans, new ArrayList<User>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(myFansAdapter);
        myFansAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The list field is null once the views are unbound, so a late load-more callback
                // does nothing.
                if (null != mDataRecyclerview) {
                    // With no non-empty page received yet there is nothing to continue from, so
                    // loading more is ended rather than requested.
                    if (targetPage == 0) {
                        myFansAdapter.loadMoreEnd();
                    } else {
                        // After two full pages targetPage is 2, so offset becomes 20 and the
                        // request asks for items 20 to 29.
                        offset = 0 + targetPage * pageCount;
                        doHttp(RetrofitUtils.createApi(MineApi.class).queryMyfans(UserInfoManger.getUserId(), offset, pageCount), 1);
                    }
                }
            }
        }, mDataRecyclerview);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {//跳转至作者主页
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped follower's user id is passed under the key "merchantId" to the author
                // screen.
                String m_Id = ((User) myFansAdapter.getItem(position)).getUserId();
                Bundle bundle = new Bundle();
                bundle.putString("merchantId", m_Id);
                startActivity(AuthorActivity.class, bundle);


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
            // Stops the refresh indicator on every code 1 reply, including load-more replies,
            // where it has no visible effect.
            mPtrFrame.refreshComplete();
            List<User> plantList = AppJsonUtil.getArrayList(result, User.class);
            if (null != plantList && plantList.size() > 0) {
                if (targetPage == 0) {
                    myFansAdapter.setNewData(plantList);
                } else {
                    myFansAdapter.addDatas(plantList);
                }
                // Counting only non-empty pages keeps the next offset aligned with what has
                // actually been shown.
                targetPage++;
            } else {
                // An empty first page replaces the list with the empty result and shows the empty
                // view; an empty later page means no more data.
                if (targetPage == 0) {
                    myFansAdapter.setNewData(plantList);
                    setEmptyView(myFansAdapter, null);
                } else {
                    myFansAdapter.loadMoreEnd();
                }
            }
            // Clears the adapter's in-progress load-more state so the next scroll to the bottom
            // can request again.
            if (myFansAdapter.isLoading()) {
                myFansAdapter.loadMoreComplete();
            }

        }
    }
}
