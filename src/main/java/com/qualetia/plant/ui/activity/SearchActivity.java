/*
 * Drives a plant search screen with a grid of hot plants and a paged result list, both filled from
 * the queryVarietyName endpoint. Requests go through doHttp with a what code: 1 for a paged query
 * of pageCount items and 2 for a one-shot search of up to 1000. onSuccess branches on that code.
 * Typing restarts paging from offset 0, and the list adapter's load-more hook asks for the next
 * page using targetPage. Clicks on either list open PlantActivity with the chosen plant's id.
 */
package com.qualetia.plant.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Plant;
import com.qualetia.plant.http.PurchaseApi;
import com.qualetia.plant.ui.activity.plant.PlantActivity;
import com.qualetia.plant.ui.appAdapter.PlantSelectHotAdatper;
import com.qualetia.plant.ui.appAdapter.SearchAdapter;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.view.CustomGridView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SearchActivity extends BaseAty {
    @Bind(R.id.grid) CustomGridView gridView;

    @Bind(R.id.ptr_frame) PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data) RecyclerView mDataRecyclerview;
    @Bind(R.id.et_plant) EditText etPlant;
    private PlantSelectHotAdatper plantSelectHotAdatper;//热门网格适配器
    private RecyclerView.LayoutManager mLayoutManager;
    private SearchAdapter searchAdapter;

    /**
     * Latest batch of results parsed from the "plant" key of a response.
     */
    private List<Plant> plantList;
    private String plantName = "";
    /**
     * Hot plants from the "hot" key; the grid click handler indexes into this list by position,
     * and it is filled on the first code-1 response while the grid adapter is still empty before
     * that.
     */
    private List<Plant> hotList;
    private Plant plant;
    /**
     * offset is the start index sent to the server; targetPage counts pages already loaded for the
     * current query and is 0 until the first non-empty page arrives.
     */
    private int offset = 0;
    private int targetPage = 0;
    private int pageCount = 10;
    /**
     * True when the text box last held non-blank text; onSuccess reads it to decide whether a
     * first page makes the result frame visible.
     */
    private boolean is_first = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plant_select;
    }

    @Override
    public void initData() {
        // Views and listeners are set up before the request because onSuccess writes into both
        // adapters.
        initView();

        // Initial code-1 query with the empty plantName at offset 0, whose response populates the
        // hot grid and the first list page.
        doHttp(RetrofitUtils.createApi(PurchaseApi.class).queryVarietyName(plantName, offset, pageCount), 1);
    }

    @OnClick(R.id.back)
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    public void initView() {
        // The result frame stays hidden until onSuccess gets a first page while is_first is true.
        mPtrFrame.setVisibility(View.GONE);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchAdapter = new SearchAdapter(R.layout.item_search, new ArrayList<Plant>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);//这里用线性显示 类似于listview
        mDataRecyclerview.setAdapter(searchAdapter);

        plantSelectHotAdatper = new PlantSelectHotAdatper(this, new ArrayList<Plant>(), R.layout.item_grid_select);
        gridView.setAdapter(plantSelectHotAdatper);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                plant = hotList.get(position);
                String plantId = plant.getPlantId();
                plant.getCoverPic();
                plant.getPlantName();
                Bundle extras = new Bundle();
                extras.putString("plantId", plantId);
                startActivity(PlantActivity.class, extras);
            }
        });

        etPlant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every text change restarts the query from page zero with the trimmed text,
                // discarding any paging done so far.
                plantName = s.toString().trim();
                offset = 0;
                targetPage = 0;
                pageCount = 10;
                doHttp(RetrofitUtils.createApi(PurchaseApi.class).queryVarietyName(plantName, offset, pageCount), 1);

                if (!TextUtils.isEmpty(s.toString().trim())) {
                    is_first = true;
                } else {
                    is_first = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPlant.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an Enter key-down event is handled; when event is null, false is returned
                // and default handling proceeds.
                if (event != null) {
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                            && event.getAction() == KeyEvent.ACTION_DOWN) {

                        // search uses request code 2, so its results replace the list without
                        // going through paging.
                        search(etPlant.getText().toString().trim());

                        return true;
                    }

                }
                return false;
            }
        });

        searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Worked example with pageCount 10: after the first page targetPage is 1, so
                // offset is 1 * 10 = 10; after the second page it is 2 and offset is 20. A
                // targetPage of 0 means no page has loaded for this query, so loading more is
                // ended instead.
                if (mDataRecyclerview != null) {
                    if (targetPage != 0) {
                        offset = 0 + (targetPage * pageCount);
                        doHttp(RetrofitUtils.createApi(PurchaseApi.class).queryVarietyName(plantName, offset, pageCount), 1);

                    } else {
                        searchAdapter.loadMoreEnd();
                    }
                }
            }
        }, mDataRecyclerview);


        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the search adapter's data, the same list that setNewData and
                // addDatas fill.
                plant = (Plant) (searchAdapter.getItem(position));
                String plantId = plant.getPlantId();
                plant.getCoverPic();
                plant.getPlantName();
                Bundle extras = new Bundle();
                extras.putString("plantId", plantId);
                startActivity(PlantActivity.class, extras);

            }
        });
    }

    /**
     * Resets paging and asks for up to 1000 matches at once under code 2; targetPage stays 0, so a
     * later load-more request ends loading instead of fetching.
     */
    private void search(String s) {

        plantName = s;

        offset = 0;
        targetPage = 0;
        doHttp(RetrofitUtils.createApi(PurchaseApi.class).queryVarietyName(plantName, offset, 1000), 2);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // Code 1 serves both first and later pages; the hot list is taken only while
                // hotList is still null, so normally just from the first response.
                plantList = AppJsonUtil.getArrayList(result, "plant", Plant.class);
                if (hotList == null) {
                    hotList = AppJsonUtil.getArrayList(result, "hot", Plant.class);
                    plantSelectHotAdatper.setDatas(hotList);
                }
                dismissLoadingDialog();
                if (plantList != null && plantList.size() > 0) {
                    // targetPage 0 means this is the first page of the current query, so the list
                    // is replaced; otherwise the page is appended. Each non-empty page increments
                    // targetPage so the next load-more computes the following offset.
                    if (targetPage == 0) {
                        if (is_first) {
                            mPtrFrame.setVisibility(View.VISIBLE);
                        } else {
                            mPtrFrame.setVisibility(View.GONE);
                        }
                        searchAdapter.setNewData(plantList);
                    } else {
                        searchAdapter.addDatas(plantList);
                    }
                    targetPage++;
                } else {
                    // An empty first page shows the empty view; an empty later page marks the end
                    // of paging.
                    if (targetPage == 0) {
                        setEmptyView(searchAdapter, null);
                    } else {
                        searchAdapter.loadMoreEnd();
                    }
                }
                // Ends the adapter's loading state after a page so that further load-more requests
                // can fire.
                if (searchAdapter.isLoading()) {
                    //区别于 loadMoreEnd()
                    searchAdapter.loadMoreComplete();
                }
                break;
            case 2:
                // Code 2 comes from search: it replaces the list in one step and also reassigns
                // hotList, the list the grid click handler reads by position.
                plantList = AppJsonUtil.getArrayList(result, "plant", Plant.class);
                //热点 推荐
                hotList = AppJsonUtil.getArrayList(result, "hot", Plant.class);

                // With no results the adapter is still reset through setNewData before the empty
                // view is set.
                if (plantList == null || plantList.size() == 0) {
                    searchAdapter.setNewData(plantList);
                    setEmptyView(searchAdapter, null);
                } else {
                    searchAdapter.setNewData(plantList);
                }
                break;
        }
    }

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }
}
