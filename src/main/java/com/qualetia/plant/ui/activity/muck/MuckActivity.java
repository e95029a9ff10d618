/*
 * Screen that lists Muck items from manureList in a two-column grid with pull-to-refresh; tapping
 * an item opens MuckInfoActivity for it. initData sets the title, wires the refresh handler, sends
 * the first request and shows a loading dialog. Every request carries the tag 1, and onSuccess
 * parses the reply, replaces or extends the adapter's data and dismisses the dialog. The refresh
 * handler and onSuccess share offset and targetPage, and a refresh resets both to 0 so the next
 * reply replaces the grid.
 */
package com.qualetia.plant.ui.activity.muck;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Muck;
import com.qualetia.plant.http.MuckApi;
import com.qualetia.plant.ui.appAdapter.muck.MuckAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MuckActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;

    private MuckAdapter muckAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Sent as the first manureList argument alongside pageCount; the refresh handler sets it back
     * to 0.
     */
    private int offset = 0;
    /**
     * Count of non-empty pages received since the last reset; while it is 0 the next reply
     * replaces the grid instead of being appended.
     */
    private int targetPage = 0;
    /**
     * Page size sent with every manureList request.
     */
    private int pageCount = 10;


    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_muck;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "肥料专区");
        PtrInitHelper.initPtr(this, mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(MuckApi.class).manureList(offset, pageCount), 1);
            }

        });
        // The request is only sent here, so the reply comes back through onSuccess after initView
        // has built muckAdapter, which onSuccess needs.
        doHttp(RetrofitUtils.createApi(MuckApi.class).manureList(offset, pageCount), 1);
        initView();
        // This dialog is dismissed at the end of onSuccess when the tagged reply is handled.
        showLoadingContentDialog();
    }


    private void initView() {
        // Two columns per row, so a page of 10 items fills five rows.
        mLayoutManager = new GridLayoutManager(this, 2);
        muckAdapter = new MuckAdapter(R.layout.item_muck, new ArrayList<>());

        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(muckAdapter);
        // Clicks are caught by a touch listener on the RecyclerView, and position is used to look
        // the item up in muckAdapter.
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Muck muck = muckAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // The tapped item's manure id is passed to MuckInfoActivity under the key muckId.
                bundle.putString("muckId", muck.getManureId());
                startActivity(MuckInfoActivity.class, bundle);
            }
        });
    }


    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        // Only replies tagged 1, which covers every manureList request made in this activity, are
        // handled.
        if (what == 1) {
            mPtrFrame.refreshComplete();
            List<Muck> muckList = AppJsonUtil.getArrayList(result, Muck.class);

            // Example: a first reply of 10 items at targetPage 0 replaces the grid and moves
            // targetPage to 1; a later reply of 10 is appended and moves it to 2.
            if (muckList != null && muckList.size() > 0) {
                if (targetPage == 0) {
                    muckAdapter.setNewData(muckList);
                } else {
                    muckAdapter.addDatas(muckList);
                }
                targetPage++;
            } else {
                // An empty or null first page clears the grid and shows the empty view; an empty
                // later page tells the adapter there is nothing more to load.
                if (targetPage == 0) {
                    muckAdapter.setNewData(muckList);
                    setEmptyView(muckAdapter, null);
                } else {
                    muckAdapter.loadMoreEnd();
                }
            }
            if (muckAdapter.isLoading()) {
                muckAdapter.loadMoreComplete();
            }
            // Runs for every tagged reply, empty or not, so the dialog shown in initData closes
            // once the first reply is handled.
            dismissLoadingContentDialog();
        }
    }
}
