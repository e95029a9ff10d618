/*
 * Shows a paged, vertical list of PlantBBS posts for the merchant id passed in the fragment
 * arguments. initData reads the id, builds the adapter through initView and requests the first
 * page. Each later page is requested by the adapter's load-more callback. Both requests use what
 * code 1, so onSuccess handles them alike and uses targetPage to choose between replacing and
 * appending rows. targetPage and offset are shared by the callback and onSuccess, and this file
 * has no refresh that resets them.
 */
package com.qualetia.plant.ui.fragment.author;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.PlantBBS;
import com.qualetia.plant.http.AuthorApi;
import com.qualetia.plant.ui.appAdapter.CircleAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CircleFgt extends BaseFgt {

    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    //载体结构器
    private RecyclerView.LayoutManager mLayoutManager;
    private CircleAdapter circleAdapter;


    private final String KEY = "key";
    /**
     * Row offset sent to the server; it is recomputed from targetPage before each load-more
     * request.
     */
    private int offset = 0;
    /**
     * Counts the non-empty pages received so far, which is also the index of the next page to
     * fetch.
     */
    private int targetPage = 0;//目标页
    private int pageCount = 10;//每页个数
    private String menrchantId = "";


    @Override
    public int getLayoutId() {
        return R.layout.fgt_circle;
    }

    @Override
    public void initData() {
        // Needs arguments holding KEY, as newInstance sets; without them getArguments() returns
        // null and this line throws.
        menrchantId = getArguments().getString(KEY);
        //初始化view
        initView();
        //用户圈
        doHttp(RetrofitUtils.createApi(AuthorApi.class).queryAuthCircleList(menrchantId, offset, pageCount), 1);
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        circleAdapter = new CircleAdapter(R.layout.item_circle, new ArrayList<PlantBBS>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(circleAdapter);
        circleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mDataRecyclerview != null) {
                    // Still 0 means no non-empty page has arrived (the first was empty or is still
                    // pending), so loading ends instead of asking for offset 0 again.
                    if (targetPage == 0) {
                        circleAdapter.loadMoreEnd();
                        return;
                    }
                    // Example: after two pages targetPage is 2, so offset = 2 * 10 = 20 and the
                    // request asks for 10 rows from row 20.
                    offset = targetPage * pageCount + 0;
                    doHttp(RetrofitUtils.createApi(AuthorApi.class).queryAuthCircleList(menrchantId, offset, pageCount), 1);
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
                List<PlantBBS> list = AppJsonUtil.getArrayList(result, PlantBBS.class);
                if (null != list && list.size() > 0) {
                    // The first page replaces the adapter's data, and later pages are appended
                    // after it.
                    if (targetPage == 0) {
                        circleAdapter.setNewData(list);
                    } else {
                        circleAdapter.addDatas(list);
                    }
                    // A short page still advances the count. With 15 rows the calls return 10,
                    // then 5, then nothing, and only that empty reply reaches loadMoreEnd.
                    targetPage++;
                } else
                if (targetPage == 0) {
                    circleAdapter.setNewData(list);
                    setEmptyView(circleAdapter, null);
                } else {
                    circleAdapter.loadMoreEnd();
                }
                // Clears the adapter's loading state so the load-more callback can fire again.
                if (circleAdapter.isLoading()) {
                    circleAdapter.loadMoreComplete();
                }

                break;
        }
    }

    public CircleFgt newInstance(String merchantId) {
        CircleFgt fragment = new CircleFgt();
        Bundle args = new Bundle();
        args.putString(KEY, merchantId);
        fragment.setArguments(args);
        return fragment;
    }

}
