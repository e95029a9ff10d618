/*
 * Shows information and video search results for a keyword. initData reads the keyword from the
 * arguments under KEY, sends indexSearch with type "4" and builds the list. query repeats the
 * search for new text. onSuccess parses each reply into Infomation items and loads them into the
 * adapter, falling back to an empty view. Tapping a row opens InfoDetailActivity with the item's
 * information id.
 */
package com.qualetia.plant.ui.fragment.search;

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
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.InfoDetailActivity;
import com.qualetia.plant.ui.appAdapter.search.InfoSearchAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 资讯/视频搜索
 */
public class VideoFgt extends BaseFgt {
    /**
     * Bundle key written by newInstance and read by initData.
     */
    private final String KEY = "key";
    private List<Infomation> list = new ArrayList<>();
    private InfoSearchAdapter infoSearchAdapter;
    @Bind(R.id.info_data)
    RecyclerView infoRecyclerview;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_search_video;
    }

    @Override
    public void initData() {
        // Needs the arguments set by newInstance; getArguments returns null when none were set.
        String s = getArguments().getString(KEY);
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(PlantApi.class).indexSearch("4", s), 1);
        initView();

    }

    @Override
    public void requestData() {

    }

    /**
     * description: 初始化view
     */
    public void initView() {

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);


        // The adapter starts on the empty list field, and onSuccess passes each new result to it
        // with setNewData.
        infoSearchAdapter = new InfoSearchAdapter(R.layout.item_search_info, list);
        infoRecyclerview.setLayoutManager(layoutManager);
        infoRecyclerview.setHasFixedSize(true);
        infoRecyclerview.setNestedScrollingEnabled(false);
        infoRecyclerview.setAdapter(infoSearchAdapter);
        infoRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read before the video check; a row whose getVideoUrl is non-empty
                // falls through without starting anything.
                String mInfoID = infoSearchAdapter.getItem(position).getInformationId();
                Bundle bundle;
                // 只有没有视频地址的资讯才打开详情页
                if (TextUtils.isEmpty(infoSearchAdapter.getItem(position).getVideoUrl())) {
                    bundle = new Bundle();
                    bundle.putString("infoId", mInfoID);
                    startActivity(InfoDetailActivity.class, bundle);

                }

            }

        });


    }

    /**
     * Returns a new fragment carrying the keyword under KEY; that new instance reads it in
     * initData.
     */
    public VideoFgt newInstance(String param1) {
        VideoFgt fragment = new VideoFgt();
        Bundle args = new Bundle();
        args.putString(KEY, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unlike initData, this sends the request without opening the loading dialog; the reply
     * reaches onSuccess under request id 1.
     */
    public void query(String searchTxt) {
        doHttp(RetrofitUtils.createApi(PlantApi.class).indexSearch("4", searchTxt), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int requestId) {
        super.onSuccess(result, call, response, requestId);
        if (requestId == 1) {
            // The parsed list replaces the field; a null or empty result is still given to the
            // adapter before the empty view is set.
            list = AppJsonUtil.getArrayList(result, Infomation.class);
            if (list == null || list.size() == 0) {
                infoSearchAdapter.setNewData(list);
                setEmptyView(infoSearchAdapter, null);
            } else {
                infoSearchAdapter.setNewData(list);
            }

        }
    }
}
