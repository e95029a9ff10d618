/*
 * Lists information search results for one keyword in a single RecyclerView. initData sends
 * indexSearch with type "1" and then builds the list around an empty adapter. For flag 1,
 * onSuccess hands the parsed list to that adapter and adds an empty view when nothing came back.
 * query repeats the request for a new keyword against the same adapter, so initView must already
 * have run.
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
 * 首页视频/资讯分类
 */
public class InfoFgt extends BaseFgt {


    @Bind(R.id.info_data)
    RecyclerView infoRecyclerview;
    private final String KEY = "key";

    private InfoSearchAdapter infoSearchAdapter;
    /**
     * Starts empty so the adapter built in initView has a list before any reply arrives. onSuccess
     * replaces the reference rather than filling this one.
     */
    private List<Infomation> list = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fgt_search_info;
    }

    @Override
    public void initData() {
        String key = getArguments().getString(KEY);
        showLoadingContentDialog();
        //1资讯2植物
        doHttp(RetrofitUtils.createApi(PlantApi.class).indexSearch("1",key),1);

        // onSuccess dereferences infoSearchAdapter, so the adapter must be built here before a
        // flag 1 reply is handled.
        initView();
    }

    @Override
    public void requestData() {

    }

    public void initView() {
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    manager.setSmoothScrollbarEnabled(true);
                    manager.setAutoMeasureEnabled(true);
                    infoSearchAdapter = new InfoSearchAdapter(R.layout.item_search_info, list);
                    infoRecyclerview.setLayoutManager(manager);
                    infoRecyclerview.setHasFixedSize(true);
                    infoRecyclerview.setNestedScrollingEnabled(false);
                    infoRecyclerview.setAdapter(infoSearchAdapter);
                    // Added without the guard used in CompositeFgt, so each call to initView adds
                    // another listener; initData is its only caller here.
                    infoRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Reads the adapter field at click time, so the item comes from
                            // whatever list the last setNewData installed.
                            String typeId = infoSearchAdapter.getItem(position).getInformationId();
                            // Items that have a video URL are ignored; only the others open
                            // InfoDetailActivity.
                            if (TextUtils.isEmpty(infoSearchAdapter.getItem(position).getVideoUrl())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("infoId",typeId);
                                startActivity(InfoDetailActivity.class,bundle);
                            }
                        }
                    });
    }

    /**
     * Instance method: the keyword is stored in the returned fragment's arguments, where initData
     * reads it under KEY.
     */
    public InfoFgt newInstance(String key) {
        InfoFgt infoFgt = new InfoFgt();
        Bundle bundle = new Bundle();
        bundle.putString(KEY,key);
        infoFgt.setArguments(bundle);
        return infoFgt;
    }

    /**
     * Sends the same type "1" request for a new keyword; the reply goes through onSuccess into the
     * existing adapter.
     */
    public  void query(String key) {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(PlantApi.class).indexSearch("1",key),1);
    }

    @Override
    public void onSuccess( String result,  Call<ResponseBody> call,  Response<ResponseBody> response, int flag) {
        super.onSuccess(result, call, response, flag);
        if (flag == 1) {
            list = AppJsonUtil.getArrayList(result, Infomation.class);

            if(list == null || list.size() == 0) {
                // Both branches pass the parsed list to the adapter; only the empty or null case
                // also installs an empty view through the base class.
                infoSearchAdapter.setNewData(list);
                setEmptyView(infoSearchAdapter,null);
            } else {
                infoSearchAdapter.setNewData(list);

            }
            dismissLoadingContentDialog();
        }
    }


}
