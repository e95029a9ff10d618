/*
 * Shows one garden's PlantBBS posts in a pull-to-refresh list that loads more as it scrolls, and
 * its add image opens CircleAddActivity for that garden. initData shows a loading dialog, runs
 * initViews to read the garden from the intent and wire the list, then asks for the first page.
 * Every list request is sent with what code 1, so refresh, load-more and the first load all return
 * to onSuccess. There the offset and targetPage fields decide whether a page replaces the list or
 * is appended. A response with code 2 shows a toast and reloads from the start.
 */
package com.qualetia.plant.ui.activity.garden;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.PlantBBS;
import com.qualetia.plant.http.MineApi;
import com.qualetia.plant.ui.activity.CircleAddActivity;
import com.qualetia.plant.ui.appAdapter.circle.MyGardenAdapter;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.view.ninegridview.NineGridView;
import com.squareup.picasso.Picasso;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class GardenCircleActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;

    private MyGardenAdapter mAdapter;
    /**
     * Index of the first record to request. It is 0 for the first page and pageCount times
     * targetPage for later pages.
     */
    private int offset = 0;
    /**
     * Count of non-empty pages received so far. A value of 0 makes the next response replace the
     * list rather than append to it.
     */
    private int targetPage = 0;
    private int pageCount = 10;
    private String gardenId = "";
    private String gardenName = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_circle;
    }

    /**
     * This starts as the adapter's list. onSuccess reassigns it to each parsed response, so
     * afterwards it holds only the latest page.
     */
    private List<PlantBBS> bbsList = new ArrayList<PlantBBS>();

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    private void initViews() {
        // The activity must be started with extras; getExtras() returning null would throw here. A
        // missing key yields null, which then appears in the toolbar title.
        gardenId = getIntent().getExtras().getString("gardenId");
        gardenName = getIntent().getExtras().getString("gardenName");
        initToolbar(mToolbar, gardenName + "的成长记录");
        PtrInitHelper.initPtr(this, mPtrFrame);
        NineGridView.setImageLoader(new PicassoImageLoader());
// 设置显示样式
        mDataRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyGardenAdapter(R.layout.item_garden_my, bbsList);
        mDataRecyclerview.setAdapter(mAdapter);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting both fields makes onSuccess take the targetPage == 0 branch and
                // replace the list with the fresh first page.
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(MineApi.class).queryMyCircleList(UserInfoManger.getUserId(), offset, pageCount, gardenId), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // PtrDefaultHandler allows the pull only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mDataRecyclerview != null) {
                    // With targetPage still 0, no page has arrived yet, or the first page was
                    // empty, so load-more ends instead of requesting.
                    if (targetPage == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        //请求网络
                        offset = pageCount * targetPage;
                        // Uses the offset just computed. For example, after two pages targetPage
                        // is 2 and offset is 10 × 2 = 20.
                        doHttp(RetrofitUtils.createApi(MineApi.class).queryMyCircleList(UserInfoManger.getUserId(), offset, pageCount, gardenId), 1);
                    }
                }
            }

        }, mDataRecyclerview);
    }

    @Override
    @OnClick({R.id.img_add})
    public void btnClick(View view) {
        super.btnClick(view);
        // The id check limits this to the add image.
        if (view.getId() == R.id.img_add) {
            Bundle bundle = new Bundle();
            // The garden id goes along so the new post is made for this garden.
            bundle.putString("gardenId", gardenId);
            startActivity(CircleAddActivity.class, bundle);
        }
    }

    @Override
    public void initData() {
        // The dialog is dismissed in onSuccess case 1, after the first page arrives.
        showLoadingContentDialog();
        initViews();
        // This runs after initViews because onSuccess needs mAdapter and mPtrFrame. Offset and
        // targetPage are still 0 here, so this loads the first page.
        doHttp(RetrofitUtils.createApi(MineApi.class).queryMyCircleList(UserInfoManger.getUserId(), offset, pageCount, gardenId), 1);
    }

    @Override
    public void requestData() {

    }

    /**
     * 加载九宫图片
     */
    private class PicassoImageLoader implements NineGridView.ImageLoader {

        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            // fit() scales the image to the ImageView's size. The placeholder shows while loading
            // and again if the load fails.
            Picasso.with(context)
                    .load(url)
                    .fit()
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .into(imageView);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            // Returning null means no cached bitmap is ever offered to the grid.
            return null;
        }

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // This ends the pull indicator for every list response, not only those started by
                // a pull.
                mPtrFrame.refreshComplete();
                bbsList = AppJsonUtil.getArrayList(result, PlantBBS.class);
                // The parser's result may be null, so null and an empty list are treated alike.
                if (bbsList == null || bbsList.size() == 0) {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page tells the adapter that no more pages exist.
                    if (targetPage == 0) {
                        mAdapter.setNewData(bbsList);
                        setEmptyView(mAdapter, null);
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    if (targetPage == 0) {
                        mAdapter.setNewData(bbsList);
                    } else {
                        mAdapter.addDatas(bbsList);
                    }
                    // The page count grows only after a non-empty page, so the next load-more asks
                    // for the following offset.
                    targetPage = targetPage + 1;
                }
                // Load-more completion is reported only when a load-more is in progress, such as
                // after a refresh.
                if (mAdapter.isLoading()) {
                    mAdapter.loadMoreComplete();
                }
                dismissLoadingContentDialog();
                break;
            case 2:
                // After a delete the list reloads from the first page, so positions and offsets
                // start over.
                showToast("删除成功");
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(MineApi.class).queryMyCircleList(UserInfoManger.getUserId(), offset, pageCount, gardenId), 1);
                break;
        }
    }
}
