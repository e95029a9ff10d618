/*
 * Shows a paged list of saved entries for one key, in one of two modes picked from the name
 * argument: a plant list in FilterAdapter, or an information list in InfoAdapter whose rows open a
 * detail screen. initData reads the arguments, builds the chosen list, sends the first request and
 * wires pull-to-refresh. The load-more listener and onSuccess share offset and targetPage to page
 * through results. The mode number, 2 for plants and 1 for information, goes both to enshrineList
 * and into the request tag, so onSuccess knows which adapter to fill.
 */
package com.qualetia.plant.ui.fragment.infoCategory;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.Infomation;
import com.qualetia.plant.domain.Plant;
import com.qualetia.plant.http.MineApi;
import com.qualetia.plant.ui.activity.InfoDetailActivity;
import com.qualetia.plant.ui.appAdapter.FilterAdapter;
import com.qualetia.plant.ui.appAdapter.InfoAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PlantFgt extends BaseFgt {
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    private RecyclerView.LayoutManager mLayoutManager;
    private InfoAdapter infoAdapter;
    private FilterAdapter filterAdapter;
    private final String KEY = "key";
    private final String NAME = "name";
    private String name = "";
    private String key = "";
    /**
     * Paging state: offset is the first row requested, targetPage counts non-empty pages received
     * since the last reset, and pageCount is the page size.
     */
    private int offset = 0;
    private int targetPage = 0;
    private int pageCount = 10;
    @Override
    public int getLayoutId() {
        return R.layout.fgt_collect_plant;
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(getActivity(), mPtrFrame);
        // Requires arguments set through newInstance; name is compared with equals below, so it
        // must not be null.
        key = getArguments().getString(KEY);
        name = getArguments().getString(NAME);
        // The mode is fixed here: the views built and every later request use type and tag 2 when
        // name is "苗木", and 1 otherwise.
        if (name.equals("苗木")){
            initPlantViews();
            doHttp(RetrofitUtils.createApi(MineApi.class).enshrineList(key,offset, pageCount, UserInfoManger.getUserId(), 2),2);
        }else {
            initInfoViews();
            doHttp(RetrofitUtils.createApi(MineApi.class).enshrineList(key,offset, pageCount, UserInfoManger.getUserId(), 1),1);
        }
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting both counters makes onSuccess treat the reply as a first page and
                // replace the list rather than append to it.
                targetPage = 0;
                offset = 0;
                if (name.equals("苗木")){
                    doHttp(RetrofitUtils.createApi(MineApi.class).enshrineList(key,offset, pageCount, UserInfoManger.getUserId(), 2),2);
                }else {
                    doHttp(RetrofitUtils.createApi(MineApi.class).enshrineList(key,offset, pageCount, UserInfoManger.getUserId(), 1),1);
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes the RecyclerView instead of the frame's content view, so a pull starts a
                // refresh only while the list itself is scrolled to its top.
                return super.checkCanDoRefresh(frame, mDataRecyclerview, header);
            }
        });
    }

    @Override
    public void requestData() {

    }

    /**
     * 苗木
     */
    private void initPlantViews() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        filterAdapter=new FilterAdapter(R.layout.item_filter,new ArrayList<Plant>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(filterAdapter);
        filterAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mDataRecyclerview != null){
                    // targetPage stays 0 until a non-empty page arrives, so after an empty first
                    // load, or while it is still pending, paging ends instead of asking again from
                    // offset 0.
                    if (targetPage == 0){
                        filterAdapter.loadMoreEnd();
                    }else {
                        // The next page starts after the pages already shown, e.g. targetPage 2
                        // with pageCount 10 gives offset 20.
                        offset = (targetPage * pageCount) + 0;
                        doHttp(RetrofitUtils.createApi(MineApi.class).enshrineList(key,offset, pageCount, UserInfoManger.getUserId(), 2),2);
                    }
                }
            }
        },mDataRecyclerview);
    }
    /**
     * 资讯
     */
    private void initInfoViews() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        infoAdapter=new InfoAdapter(R.layout.item_home,new ArrayList<Infomation>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(infoAdapter);
        infoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mDataRecyclerview != null){
                    if (targetPage == 0){
                        infoAdapter.loadMoreEnd();
                    }else {
                        offset = (targetPage * pageCount) + 0;
                        doHttp(RetrofitUtils.createApi(MineApi.class).enshrineList(key,offset, pageCount, UserInfoManger.getUserId(), 1),1);
                    }
                }
            }
        },mDataRecyclerview);
        // Item taps read the information id of the tapped row and pass it as "infoId" to
        // InfoDetailActivity.
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = infoAdapter.getItem(position).getInformationId();
                Bundle bundle = new Bundle();
                bundle.putString("infoId",id);
                startActivity(InfoDetailActivity .class,bundle);
            }
        });
    }

    /**
     * Builds a separate fragment carrying key and name under the KEY and NAME bundle keys that
     * initData reads; it is an instance method, so a PlantFgt is needed to call it.
     */
    public PlantFgt newInstance(String key,String name) {
        PlantFgt fragment = new PlantFgt();
        Bundle bundle = new Bundle();
        bundle.putString(KEY,key);
        bundle.putString(NAME,name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces this fragment's arguments with a bundle holding only "_type", so key and name set
     * earlier are no longer there for initData.
     */
    public PlantFgt setArguments(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("_type", type);
        setArguments(bundle);
        return this;
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // Ends any pull-to-refresh animation, whether the reply came from a refresh, the
                // first load or a further page.
                mPtrFrame.refreshComplete();
                List<Infomation> datas = AppJsonUtil.getArrayList(result, Infomation.class);
                // A null or empty reply on the first page clears the list and shows the empty
                // view; on a later page it only signals that no more data exists.
                if (datas == null || datas.size() == 0) {
                    if (targetPage == 0){
                        infoAdapter.setNewData(datas);
                        setEmptyView(infoAdapter,null);
                    }else {
                        infoAdapter.loadMoreEnd();
                    }
                }else {
                    if (targetPage == 0){
                        infoAdapter.setNewData(datas);
                    }else {
                        infoAdapter.addDatas(datas);
                    }
                    // Counting only non-empty pages keeps offset aligned: after the first 10 rows
                    // targetPage is 1, so the next load asks from offset 10.
                    targetPage ++ ;
                }
                // Clears the adapter's loading footer after a load-more reply, so the next scroll
                // to the end can trigger another request.
                if (infoAdapter.isLoading()) {
                    infoAdapter.loadMoreComplete();//加载完毕
                }
                break;
            // Same handling as case 1, applied to the plant list and FilterAdapter.
            case 2:
                mPtrFrame.refreshComplete();
                List<Plant> lists = AppJsonUtil.getArrayList(result, Plant.class);
                if (lists == null || lists.size() == 0) {
                    if (targetPage == 0){
                        filterAdapter.setNewData(lists);
                        setEmptyView(filterAdapter,null);
                    }else {
                        filterAdapter.loadMoreEnd();
                    }
                }else {
                    if (targetPage == 0){
                        filterAdapter.setNewData(lists);
                    }else {
                        filterAdapter.addDatas(lists);
                    }
                    targetPage ++ ;
                }
                if (filterAdapter.isLoading()) {
                    filterAdapter.loadMoreComplete();//加载完毕
                }
                break;
            default:
                break;
        }
    }
}
