/*
 * Shows combined search results for one keyword in four stacked sections: plants, videos,
 * information and merchants. initData or query sends indexSearch with an empty type and the
 * keyword, tagged with flag 1. onSuccess parses the reply into a HomeSearch, and when that yields
 * an object, initView fills each non-empty section with its own adapter and hides the empty ones.
 * HasData is reset before each rebuild and decides whether the no-data views appear. The listened
 * set lets repeated searches reuse the same RecyclerViews without stacking click listeners.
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
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.HomeSearch;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.InfoDetailActivity;
import com.qualetia.plant.ui.activity.plant.PlantActivity;
import com.qualetia.plant.ui.activity.shop.MyShopActivity;
import com.qualetia.plant.ui.appAdapter.search.InfoSearchAdapter;
import com.qualetia.plant.ui.appAdapter.search.MerchantSearchAdapter;
import com.qualetia.plant.ui.appAdapter.search.PlantSearchAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.HashSet;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页综合分类
 */
public class CompositeFgt extends BaseFgt {

    @Bind(R.id.plant_data)
    RecyclerView plantRecyclerview;
    @Bind(R.id.info_data)
    RecyclerView infoRecyclerview;
    @Bind(R.id.video_data)
    RecyclerView videoRecyclerview;
    @Bind(R.id.shop_data)
    RecyclerView shopRecyclerview;

    @Bind(R.id.plant_view)
    View plantView;
    @Bind(R.id.video_view)
    View videoView;
    @Bind(R.id.info_view)
    View infoView;
    @Bind(R.id.shop_view)
    View shopView;
    @Bind(R.id.nodata_view)
    View nodataView;
    @Bind(R.id.no_data)
    View noData;
    /**
     * Argument key under which newInstance stores the search keyword and initData reads it back.
     */
    private final String KEY = "key";
    private HomeSearch homeSearch;
    private PlantSearchAdapter plantSearchAdapter;
    private InfoSearchAdapter infoSearchAdapter;
    private MerchantSearchAdapter merchantSearchAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Any non-empty section in initView sets this to true, and onSuccess resets it first, so a
     * true left over from an earlier search cannot hide the no-data views.
     */
    private boolean HasData = false;
    /**
     * Item touch listeners accumulate on a RecyclerView, so a second one would fire a second time
     * per click. Set.add returns false for a list already present, which limits registration to
     * the first search that fills that list.
     */
    private Set<RecyclerView> listened = new HashSet<>(); // 点击只添加一次

    @Override
    public int getLayoutId() {
        return R.layout.fgt_composite;
    }

    @Override
    public void initData() {

        // Requires arguments that carry the keyword: without a bundle, getArguments returns null
        // and this line throws.
        String key = getArguments().getString(KEY);

        showLoadingContentDialog();
        // Unlike InfoFgt ("1") and PlantFgt ("2"), the type is empty here, and the reply is parsed
        // as a HomeSearch holding four lists. Flag 1 routes the response to the matching branch in
        // onSuccess.
        doHttp(RetrofitUtils.createApi(PlantApi.class).indexSearch("",key),1);
    }





    /**
     * Builds the sections in the order plant, video, information, merchant. A section whose list
     * is null or empty is hidden. Otherwise it gets a new vertical manager and adapter and is made
     * visible. Called only from onSuccess, with a non-null homeSearch.
     */
    private void initView() {

        //植物
        if (homeSearch.getPlant() == null ||  homeSearch.getPlant().size() == 0) {
            plantRecyclerview.setVisibility(View.GONE);
            plantView.setVisibility(View.GONE);
        } else {
            // layoutManager is one shared field that is overwritten for each section, and a
            // RecyclerView needs a manager of its own, so every section creates a new one instead
            // of reusing it.
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            plantSearchAdapter = new PlantSearchAdapter(R.layout.item_search_plant, homeSearch.getPlant());
            plantRecyclerview.setLayoutManager(layoutManager);
            plantRecyclerview.setHasFixedSize(true);
            plantRecyclerview.setNestedScrollingEnabled(false);
            plantRecyclerview.setAdapter(plantSearchAdapter);
            if (listened.add(plantRecyclerview)) plantRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener survives later searches, so it reads the plantSearchAdapter
                    // field at click time and picks up the adapter from the latest search instead
                    // of the one that existed when it was added.
                    String typeId = plantSearchAdapter.getItem(position).getPlantId();
                    Bundle bundle = new Bundle();
                    bundle.putString("plantId",typeId);
                    startActivity(PlantActivity.class,bundle);
                }
            });

            plantRecyclerview.setVisibility(View.VISIBLE);
            plantView.setVisibility(View.VISIBLE);
            HasData = true;
        }



        //视频
        if (homeSearch.getVideo() == null ||  homeSearch.getVideo().size() == 0) {
            videoRecyclerview.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
        } else {
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            // The video section uses InfoSearchAdapter and the same infoSearchAdapter field that
            // the information section below overwrites. That is why its click handler reads the
            // adapter from videoRecyclerview instead of from the field.
            infoSearchAdapter = new InfoSearchAdapter(R.layout.item_search_info, homeSearch.getVideo());
            videoRecyclerview.setLayoutManager(manager);
            videoRecyclerview.setHasFixedSize(true);
            videoRecyclerview.setNestedScrollingEnabled(false);
            videoRecyclerview.setAdapter(infoSearchAdapter);
            if (listened.add(videoRecyclerview)) videoRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    InfoSearchAdapter videoAdapter = (InfoSearchAdapter) videoRecyclerview.getAdapter();
                    String typeId = videoAdapter.getItem(position).getInformationId();
                    // Only items with an empty video URL open InfoDetailActivity; a click on an
                    // item that has a video URL does nothing here.
                    if (TextUtils.isEmpty(videoAdapter.getItem(position).getVideoUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("infoId",typeId);
                        startActivity(InfoDetailActivity.class,bundle);
                    }
                }
            });
            HasData = true;
            videoRecyclerview.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
        }

        //资讯
        if (homeSearch.getInformation() == null ||  homeSearch.getInformation().size() == 0) {
            infoRecyclerview.setVisibility(View.GONE);
            infoView.setVisibility(View.GONE);
        } else {
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            infoSearchAdapter = new InfoSearchAdapter(R.layout.item_search_info, homeSearch.getInformation());
            infoRecyclerview.setLayoutManager(manager);
            infoRecyclerview.setHasFixedSize(true);
            infoRecyclerview.setNestedScrollingEnabled(false);
            infoRecyclerview.setAdapter(infoSearchAdapter);
            if (listened.add(infoRecyclerview)) infoRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String typeId = infoSearchAdapter.getItem(position).getInformationId();
                    if (TextUtils.isEmpty(infoSearchAdapter.getItem(position).getVideoUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("infoId",typeId);
                        startActivity(InfoDetailActivity.class,bundle);
                    }
                }
            });
            HasData = true;
            infoRecyclerview.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.VISIBLE);
        }

        //商家
        if (homeSearch.getMerchant() == null ||  homeSearch.getMerchant().size() == 0) {
            shopRecyclerview.setVisibility(View.GONE);
            shopView.setVisibility(View.GONE);
        } else {
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            merchantSearchAdapter = new MerchantSearchAdapter(R.layout.item_search_merchant, homeSearch.getMerchant());
            shopRecyclerview.setLayoutManager(manager);
            shopRecyclerview.setHasFixedSize(true);
            shopRecyclerview.setNestedScrollingEnabled(false);
            shopRecyclerview.setAdapter(merchantSearchAdapter);
            if (listened.add(shopRecyclerview)) shopRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String typeId = merchantSearchAdapter.getItem(position).getUserId();
                    // Decides the isMine flag for the shop screen. For example, a logged-in id of
                    // 42 and a merchant id of 42 open MyShopActivity with isMine true, and any
                    // other id gives false.
                    if(UserInfoManger.getUserId().equals(typeId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", typeId);
                        bundle.putBoolean("isMine",true);
                        startActivity(MyShopActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId",typeId);
                        bundle.putBoolean("isMine",false);
                        startActivity(MyShopActivity.class,bundle);
                    }

                }
            });
            HasData = true;
            shopRecyclerview.setVisibility(View.VISIBLE);
            shopView.setVisibility(View.VISIBLE);
        }

        // The no-data views appear only when no section set HasData, for example when all four
        // lists come back empty.
        if (!HasData) {
            nodataView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.VISIBLE);
        } else {
            nodataView.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
        }


    }



    @Override
    public void requestData() {

    }

    /**
     * This is an instance method, so the caller needs an existing CompositeFgt to build a new one.
     * The keyword goes into the returned fragment's arguments, not into this one.
     */
    public CompositeFgt newInstance(String key) {
        CompositeFgt compositeFgt = new CompositeFgt();
        Bundle bundle = new Bundle();
        bundle.putString(KEY,key);
        compositeFgt.setArguments(bundle);
        return compositeFgt;
    }

    /**
     * Re-runs the combined search for a new keyword on the already shown fragment; the loading
     * dialog opened here is closed in onSuccess.
     */
    public  void query(String key) {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(PlantApi.class).indexSearch("",key),1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int flag) {
        super.onSuccess(result, call, response, flag);
        // Only flag 1 replies are handled here; other flags reach the base class only.
        if (flag == 1) {
            homeSearch = AppJsonUtil.getObject(result, HomeSearch.class);
            HasData = false;
            // If parsing yields null, the sections from the previous search stay as they were, but
            // the loading dialog is still dismissed.
            if (homeSearch != null) {
                initView();
            }
            dismissLoadingContentDialog();
        }
    }
}
