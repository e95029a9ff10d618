/*
 * Shows the user's gardens as a paged two-column grid, filled from MineApi.gardenList(offset,
 * pageCount) with pull-to-refresh and load-more. Every request uses tag 1, and onSuccess handles
 * all of them. targetPage counts the non-empty pages received since the last reset, and it decides
 * whether a response replaces or extends the list. Pull-to-refresh and onRestart set offset and
 * targetPage back to 0 and fetch the first page again. The add button opens GardenAddActivity.
 */
package com.qualetia.plant.ui.activity.garden;

import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Garden;
import com.qualetia.plant.http.MineApi;
import com.qualetia.plant.ui.appAdapter.garden.GardenListAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Summary:我的花园
 */

public class GardenActivity extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;


    private RecyclerView.LayoutManager mLayoutManager;
    GardenListAdapter adapter;
    private List<Garden> list;

    /**
     * offset is the item index sent to the API, always pageCount times targetPage when a later
     * page is requested; pageCount is the page size.
     */
    private int offset = 0, targetPage = 0, pageCount = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_garden;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的花园");
        doHttp(
                RetrofitUtils.createApi(MineApi.class).gardenList(offset, pageCount),
                1
        );

        PtrInitHelper.initPtr(this, mPtrFrame);

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting both counters makes onSuccess treat the reply as page one and replace
                // the adapter data.
                offset = 0;
                targetPage = 0;
                doHttp(
                        RetrofitUtils.createApi(MineApi.class).gardenList(offset, pageCount),
                        1
                );
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        mDataRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        // Each item gets 10 px of padding on every side, so adjacent cells end up 20 px apart.
        mDataRecyclerview.addItemDecoration(new SpaceItemDecoration(10));
        adapter = new GardenListAdapter(R.layout.item_muck, new ArrayList<>());
        mDataRecyclerview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // targetPage of 0 means no non-empty page has arrived yet, so there is nothing to
                // continue from and load-more ends.
                if (targetPage == 0) {
                    adapter.loadMoreEnd();
                } else {
                    // After two full pages targetPage is 2, so offset = 10 * 2 = 20 requests items
                    // from index 20.
                    offset = pageCount * targetPage;
                    doHttp(RetrofitUtils.createApi(MineApi.class).gardenList(offset, pageCount), 1);
                }
            }
        }, mDataRecyclerview);

        // The dialog is dismissed in onSuccess once a tag-1 response arrives.
        showLoadingContentDialog();
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // All four offsets are the same fixed value, so edge cells get the same padding as
            // inner ones.
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
            outRect.top = mSpace;
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen, such as GardenAddActivity, reloads from the first page
        // so the grid matches the server.
        offset = 0;
        targetPage = 0;
        doHttp(RetrofitUtils.createApi(MineApi.class).gardenList(offset, pageCount), 1);
    }

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    @OnClick(R.id.tv_add)
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_add:
                startActivity(GardenAddActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //点击返回键关闭页面
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int i) {
        super.onSuccess(result, call, response, i);
        switch (i) {
            case 1:
                // Stops the pull-to-refresh header for every tag-1 reply, whether it came from
                // refresh, restart or load-more.
                mPtrFrame.refreshComplete();
                List<Garden> gardenList = AppJsonUtil.getArrayList(result, Garden.class);
                // A null or empty list on the first page clears the grid and shows the empty view;
                // on a later page it means there are no more items.
                if (gardenList == null || gardenList.size() <= 0) {
                    if (targetPage == 0) {
                        adapter.setNewData(gardenList);
                        setEmptyView(adapter, null);
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    if (targetPage == 0) {
                        adapter.setNewData(gardenList);
                    } else {
                        adapter.addDatas(gardenList);
                    }
                    // targetPage only advances on a non-empty reply, so the next load-more offset
                    // follows the pages actually received. For example, a first page of 10 items
                    // moves it to 1, and the next offset is 10.
                    targetPage++;
                }
                // Marks an active load-more as finished so that scrolling to the end can trigger
                // the next one.
                if (adapter.isLoading()) {
                    adapter.loadMoreComplete();
                }
                dismissLoadingContentDialog();
                break;

        }
    }
}
