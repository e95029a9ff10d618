/*
 * Shows one category's paged information list, using the id passed in its arguments under NAME.
 * initData reads that id, requests the first page with tag 1 and builds the list. A load-more
 * listener requests later pages at offset targetPage × pageCount, and onSuccess replaces, appends
 * or ends paging depending on whether the page is the first and whether it had items. Tapping an
 * item without a video URL opens its detail screen.
 */
package com.qualetia.plant.ui.fragment.infoCategory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.Infomation;
import com.qualetia.plant.http.HomeApi;
import com.qualetia.plant.ui.activity.InfoDetailActivity;
import com.qualetia.plant.ui.appAdapter.InfoAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 *  资讯列表
 *
 */
public class InfoFgt extends BaseFgt {

    private final String KEY = "key";
    private final String NAME = "name";

    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    private InfoAdapter infoAdapter;


    private RecyclerView.LayoutManager mLayoutManager;

    private int offset = 0;
    private int targetPage = 0; //请求列表 数组的第几页;
    private int pageCount =10; //每一页的数量;

    /**
     * Category id read from the NAME argument; it is sent as the second query argument on every
     * page request, including load-more.
     */
    private String id = "";


    @Override
    public int getLayoutId() {
        return R.layout.fgt_collect_plant;
    }


    @Override
    public void requestData() {

    }

    @Override
    public void initData() {

        getArguments().getString(KEY);
        id = getArguments().getString(NAME);


        // The first request goes out with offset 0; tag 1 is the only tag onSuccess handles here.
        doHttp(RetrofitUtils.createApi(HomeApi.class).queryRecommendList("mm", id, 0, "0", "0", offset, pageCount), 1);

        initInfoViews();
    }



    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Stops any list video still playing once the fragment is hidden.
        JCVideoPlayerStandard.releaseAllVideos();
    }

    private void initInfoViews() {


        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);


        infoAdapter = new InfoAdapter(R.layout.item_home, new ArrayList<Infomation>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(infoAdapter);
        // Only items with an empty video URL open InfoDetailActivity with their informationId
        // under "infoId"; taps on items that carry a video URL are ignored here.
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String infoId = infoAdapter.getItem(position).getInformationId();
                if (TextUtils.isEmpty(infoAdapter.getItem(position).getVideoUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("infoId", infoId);
                    startActivity(InfoDetailActivity.class, bundle);
                }

            }
        });

        infoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (infoAdapter != null) {
                    // Until the first page has brought items there is no next page, so load-more
                    // is marked finished without a request.
                    if (targetPage == 0) {  // 当前为第一页，还没有数据，不能调用loadmore
                        infoAdapter.loadMoreEnd();
                        return;
                    }
                    // Example: after two non-empty pages targetPage is 2, so offset = 0 + 2 × 10 =
                    // 20.
                    offset = 0 + targetPage * pageCount;
                    doHttp(RetrofitUtils.createApi(HomeApi.class).queryRecommendList("mm", id, 0, "0", "0", offset, pageCount), 1);
                }
            }
        }, mDataRecyclerview);



    }



    /**
     * Returns a new fragment whose arguments hold key under KEY and id under NAME; the instance it
     * is called on is not changed.
     */
    public InfoFgt newInstance(String key, String id) {
        InfoFgt fgt = new InfoFgt();
        Bundle args = new Bundle();
        args.putString(KEY, key);
        args.putString(NAME, id);
        fgt.setArguments(args);
        return fgt;
    }


    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            //资讯列表
            case 1:
                List<Infomation> infomations = AppJsonUtil.getArrayList(result, Infomation.class);

                // Empty page: on the first page the adapter gets the empty result and an empty
                // view is shown; on later pages load-more is marked as having no more data.
                if (infomations == null || infomations.size() == 0) {
                    if (targetPage == 0) { //首页
                        infoAdapter.setNewData(infomations);
                        setEmptyView(infoAdapter, null);
                    } else { //非首页
                        infoAdapter.loadMoreEnd();
                    }
                } else {
                    if (targetPage == 0) {  //首页
                        infoAdapter.setNewData(infomations);
                    } else { //非首页
                        infoAdapter.addDatas(infomations);
                    }
                    // Advances only when the page had items; the first page of 10 sets it to 1, so
                    // the next load-more offset is 10.
                    targetPage++;
                }
                // Closes a load-more still in progress, for both empty and non-empty replies.
                if (infoAdapter.isLoading()) {
                    infoAdapter.loadMoreComplete();
                }
                break;
        }
    }



}
