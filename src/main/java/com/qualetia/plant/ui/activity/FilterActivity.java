/*
 * Shows a paged, pull-to-refresh list of plants narrowed by three category filters (fit, classly
 * and purpose), each picked from a drop-down grid. initData reads an optional preselected category
 * from the intent, sets up the list, then fires two requests: the first page of plants (what 1)
 * and the category tree (what 2). onSuccess replaces or appends list pages for what 1. For what 2
 * it stores the tree and builds the three popups, which stay null until then, so label taps do
 * nothing before it arrives. Picking or clearing a filter resets paging and reloads from offset 0.
 */
package com.qualetia.plant.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Classly;
import com.qualetia.plant.domain.Plant;
import com.qualetia.plant.http.ClasslyApi;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.activity.plant.PlantActivity;
import com.qualetia.plant.ui.appAdapter.FilterAdapter;
import com.qualetia.plant.ui.appAdapter.FilterPopAdapter;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.view.CustomGridView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FilterActivity extends BaseAty{

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    @Bind(R.id.fit)
    TextView fit;
    @Bind(R.id.classly)
    TextView classly;
    @Bind(R.id.purpose)
    TextView purpose;


    private RecyclerView.LayoutManager mLayoutManager;
    private FilterAdapter filterAdapter;

    /**
     * Row index sent with each list request; for load-more it is derived as pageCount *
     * targetPage, e.g. after two pages 10 * 2 = 20.
     */
    private int offset = 0;
    /**
     * Count of pages already shown: 0 means the next response replaces the list, and it advances
     * by one only when a response brings at least one plant.
     */
    private int targetPage = 0;
    private int pageCount = 10;
    private boolean isLoading = false;


    /**
     * Selected category ids sent with every list request; an empty string means that filter is not
     * set.
     */
    private String classlyId = "", fitId = "", purposeId = "";

    private FilterPopAdapter classlyAdapter, fitAdapter, purposeAdapter;
    private CustomGridView classlyGridview, fitCustomGridview, purposeGridview;

    List<Classly> classlyList;
    private PopupWindow classlyPopupWindow, fitPopupWindow, purposePopupWindow;

    /**
     * Category passed in by the caller, its index in the matching popup grid and the filter it
     * belongs to; Tag picks which id is preset and which popup is pre-checked.
     */
    private Classly defaultClassly;
    private int pos = -1;
    private String Tag = "";



    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "筛选");
        PtrInitHelper.initPtr(this, mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh restarts paging from the first page, so the response replaces the
                // list instead of appending to it.
                targetPage = 0;
                offset = 0;
                doHttp(offset);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The check is made against the recycler view instead of the content view the
                // frame passes in.
                return super.checkCanDoRefresh(frame, mDataRecyclerview, header);
            }
        });

        if (getIntent() != null) {
            defaultClassly = (Classly) getIntent().getSerializableExtra("classly");
            pos = getIntent().getIntExtra("pos", 0);
            Tag = getIntent().getStringExtra("tag");

            // The tag chooses which of the three filter ids is preset from the passed category;
            // any other tag leaves all three empty.
            switch (Tag) {
                case "环境分类":
                    fitId = defaultClassly.getClasslyId();
                    break;

                case "用途分类":
                    purposeId = defaultClassly.getClasslyId();
                    break;

                case "苗木种类":
                    classlyId = defaultClassly.getClasslyId();
                    break;
            }


        }


        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        filterAdapter = new FilterAdapter(R.layout.item_filter, new ArrayList<>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(filterAdapter);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens PlantActivity with the tapped plant's id under the key plantId.
                Plant plant = filterAdapter.getItem(position);
                String plantId = plant.getPlantId();
                String coverPic = plant.getCoverPic();
                String plantName = plant.getPlantName();
                Bundle bundle = new Bundle();
                bundle.putString("plantId", plantId);
                startActivity(PlantActivity.class, bundle);
            }
        });

        filterAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops when the list field is null, as it is after unbinding.
                if (mDataRecyclerview == null) return;
                // With no page loaded yet there is nothing to continue from, so load-more ends;
                // otherwise the next page starts at pageCount * targetPage, e.g. targetPage 3
                // gives offset 30.
                if (targetPage == 0) {
                    filterAdapter.loadMoreEnd();
                } else {
                    offset = 0 + (pageCount * targetPage);
                    doHttp(offset);
                }
            }
        }, mDataRecyclerview);
        // The loading dialog stays up until the category tree arrives (what 2), not the plant
        // list; codes 1 and 2 route the two responses in onSuccess.
        showLoadingContentDialog();
        doHttp(offset);
        doHttp(RetrofitUtils.createApi(ClasslyApi.class).queryPlantClassify("mm"), 2);

    }

    /**
     * Requests one page of pageCount plants at the given offset, filtered by the current three
     * ids; the response comes back to onSuccess with what 1.
     */
    public void doHttp(int offset) {

        doHttp(RetrofitUtils.createApi(PlantApi.class).queryCategoryPlantList(classlyId, purposeId, fitId, offset, pageCount), 1);
    }

    @OnClick({R.id.fit, R.id.classly, R.id.purpose})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fit:
                // Popups exist only after the category response, so a tap before then is ignored.
                if (fitPopupWindow != null) fitPopupWindow.showAsDropDown(fit);
                break;
            case R.id.classly:
                if (classlyPopupWindow != null) classlyPopupWindow.showAsDropDown(classly);
                break;
            case R.id.purpose:
                if (purposePopupWindow != null) purposePopupWindow.showAsDropDown(purpose);
                break;
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // Each list response ends any pull refresh in progress.
                mPtrFrame.refreshComplete();
                List<Plant> plantList = AppJsonUtil.getArrayList(result, Plant.class);
                // A first page of 10 replaces the data and sets targetPage to 1; a later non-empty
                // page is appended and advances it again. An empty or missing first page replaces
                // the data and shows the empty view, while an empty later page ends load-more.
                if (plantList != null && plantList.size() > 0) {
                    if (targetPage == 0) {
                        filterAdapter.setNewData(plantList);
                    } else {
                        filterAdapter.addDatas(plantList);
                    }
                    targetPage++;
                } else {
                    if (targetPage == 0) {
                        filterAdapter.setNewData(plantList);
                        setEmptyView(filterAdapter, null);
                    } else {
                        filterAdapter.loadMoreEnd();
                    }
                }
                // Clears the adapter's loading state so another load-more can be requested.
                if (filterAdapter.isLoading()) {
                    filterAdapter.loadMoreComplete();
                }
                break;
            case 2:
                // The popups are built only here, since their grids draw on classlyList.
                classlyList = AppJsonUtil.getArrayList(result, Classly.class);
                initPopupWindow();
                dismissLoadingContentDialog();
                break;
        }
    }


    /**
     * Returns the child categories of the first top-level entry whose name equals name, or a new
     * empty list when none match; classlyList must already be set, which holds once the what 2
     * response has run.
     */
    public List<Classly> getmClasslyList(String name) {
        List<Classly> mClasslyList = new ArrayList<>();
        for (Classly classly : classlyList) {
            if (name.equals(classly.getClasslyName())) {
                mClasslyList = classly.getClasslyNotes();
                break;
            }
        }
        return mClasslyList;
    }

    /**
     * Builds the fit popup, a grid over the children of one named category whose taps toggle the
     * fit filter and reload from the first page.
     */
    private void initFit() {
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.view_filter_pop, null);
        fitCustomGridview = popupWindow_view.findViewById(R.id.filter_grid);
        fitAdapter = new FilterPopAdapter(this, getmClasslyList("环境分类"), R.layout.item_classly_category);
        fitCustomGridview.setAdapter(fitAdapter);
        fitCustomGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When setCheckpos returns true, the fit id and label come from the tapped child;
                // when it returns false, the id is cleared to empty and the default label returns.
                // Paging is reset in both cases so the reload replaces the list.
                boolean b = fitAdapter.setCheckpos(position);
                offset = 0;
                targetPage = 0;
                if (b) {
                    fitId = getmClasslyList("环境分类").get(position).getClasslyId();
                    fit.setText(getmClasslyList("环境分类").get(position).getClasslyName());
                } else {
                    fitId = "";
                    fit.setText("按环境");
                }
                doHttp(offset);
            }
        });
        // The popup spans the full width, wraps its height and is focusable (last argument).
        fitPopupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        fitPopupWindow.setTouchable(true);

        // When the caller preset this filter, its label and checked grid cell follow the passed
        // category and pos.
        if (Tag.equals("环境分类")) {
            fit.setText(defaultClassly.getClasslyName());
            fitAdapter.setCheckpos(pos);
        }
    }


    /**
     * Same structure as initFit, for the classly filter and its own category name.
     */
    private void initClassly() {
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.view_filter_pop, null);
        classlyGridview = popupWindow_view.findViewById(R.id.filter_grid);
        classlyAdapter = new FilterPopAdapter(this, getmClasslyList("苗木种类"), R.layout.item_classly_category);
        classlyGridview.setAdapter(classlyAdapter);
        classlyGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean b = classlyAdapter.setCheckpos(position);
                offset = 0;
                targetPage = 0;
                if (b) {
                    classlyId = getmClasslyList("苗木种类").get(position).getClasslyId();
                    classly.setText(getmClasslyList("苗木种类").get(position).getClasslyName());
                } else {
                    classlyId = "";
                    classly.setText("按分类");
                }
                doHttp(offset);
            }
        });
        classlyPopupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        classlyPopupWindow.setTouchable(true);

        if (Tag.equals("苗木种类")) {
            classly.setText(defaultClassly.getClasslyName());
            classlyAdapter.setCheckpos(pos);
        }
    }

    /**
     * Same structure as initFit, for the purpose filter and its own category name.
     */
    private void initPurpose() {
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.view_filter_pop, null);
        purposeGridview = popupWindow_view.findViewById(R.id.filter_grid);
        purposeAdapter = new FilterPopAdapter(this, getmClasslyList("用途分类"), R.layout.item_classly_category);
        purposeGridview.setAdapter(purposeAdapter);
        purposeGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean b = purposeAdapter.setCheckpos(position);
                offset = 0;
                targetPage = 0;
                if (b) {
                    purposeId = getmClasslyList("用途分类").get(position).getClasslyId();
                    purpose.setText(getmClasslyList("用途分类").get(position).getClasslyName());
                } else {
                    purposeId = "";
                    purpose.setText("按用途");
                }
                doHttp(offset);
            }
        });
        purposePopupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        purposePopupWindow.setTouchable(true);

        if (Tag.equals("用途分类")) {
            purpose.setText(defaultClassly.getClasslyName());
            purposeAdapter.setCheckpos(pos);
        }
    }

    /**
     * All three need classlyList, so this runs from the what 2 response.
     */
    private void initPopupWindow() {
        initFit();
        initClassly();
        initPurpose();
    }


}
