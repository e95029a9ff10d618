/*
 * Lists plant search results for one keyword in a single RecyclerView. initData sends indexSearch
 * with type "2" and then builds the list around an empty adapter. For flag 1, onSuccess hands the
 * parsed plants to that adapter and adds an empty view when none came back. query sends the same
 * request again, so it depends on initView having run.
 */
package com.qualetia.plant.ui.fragment.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.Plant;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.plant.PlantActivity;
import com.qualetia.plant.ui.appAdapter.search.PlantSearchAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页植物分类
 */
public class PlantFgt extends BaseFgt {


    @Bind(R.id.plant_data)
    RecyclerView plantRecyclerview;
    private final String KEY = "key";

    private PlantSearchAdapter plantSearchAdapter;
    /**
     * Starts empty so the adapter created in initView has data to hold until the first reply
     * replaces this reference.
     */
    private List<Plant> list = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fgt_search_plant;
    }

    @Override
    public void initData() {
        String key = getArguments().getString(KEY);
        showLoadingContentDialog();
        //1资讯2植物
        doHttp(RetrofitUtils.createApi(PlantApi.class).indexSearch("2",key),1);

        // Must build plantSearchAdapter before a flag 1 reply is handled, because onSuccess calls
        // it without a null check.
        initView();
    }

    @Override
    public void requestData() {

    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        plantSearchAdapter = new PlantSearchAdapter(R.layout.item_search_plant, list);
        plantRecyclerview.setLayoutManager(layoutManager);
        plantRecyclerview.setHasFixedSize(true);
        plantRecyclerview.setNestedScrollingEnabled(false);
        plantRecyclerview.setAdapter(plantSearchAdapter);
        // Unlike CompositeFgt, there is no guard against adding this twice; every call to initView
        // stacks another listener.
        plantRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current list, so after setNewData a click
                // opens the plant from the latest search.
                String typeId = plantSearchAdapter.getItem(position).getPlantId();
                Bundle bundle = new Bundle();
                bundle.putString("plantId",typeId);
                startActivity(PlantActivity.class,bundle);
            }
        });
    }

    public PlantFgt newInstance(String key) {
        PlantFgt plantFgt = new PlantFgt();
        Bundle bundle = new Bundle();
        bundle.putString(KEY,key);
        plantFgt.setArguments(bundle);
        return plantFgt;
    }

    /**
     * Type "2" matches the request in initData; the reply is routed to onSuccess by flag 1.
     */
    public  void query(String key) {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(PlantApi.class).indexSearch("2",key),1);
    }

    @Override
    public void onSuccess( String result,  Call<ResponseBody> call,  Response<ResponseBody> response, int flag) {
        super.onSuccess(result, call, response, flag);
        if (flag == 1) {
            list = AppJsonUtil.getArrayList(result, Plant.class);

            // An empty or null reply still goes to setNewData, and setEmptyView then shows the
            // placeholder in place of the list.
            if(list == null || list.size() == 0) {
                plantSearchAdapter.setNewData(list);
                setEmptyView(plantSearchAdapter,null);
            } else {
                plantSearchAdapter.setNewData(list);

            }
            dismissLoadingContentDialog();
        }
    }

}
