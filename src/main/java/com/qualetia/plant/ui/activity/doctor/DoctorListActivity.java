/*
 * Shows a paged list of search results for the query passed in the "key" and "type" extras, with a
 * radio group switching between types "1" and "0". initData reads the extras, sets up the list,
 * and fetches the first page. Every request uses code 1, and onSuccess replaces or appends data
 * depending on targetPage. offset, targetPage and type are shared by the radio handler, the
 * load-more listener and onSuccess. Tapping a row opens DoctorDetailActivity with that Evil item.
 */
package com.qualetia.plant.ui.activity.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Evil;
import com.qualetia.plant.http.DoctorApi;
import com.qualetia.plant.ui.appAdapter.doctor.EvilAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DoctorListActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv_data)
    RecyclerView rvData;
    @Bind(R.id.radiogroup)
    RadioGroup radioGroup;
    private String type = "";
    private String key = "";
    private EvilAdapter evilAdapter;
    private List<Evil> list = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * offset is the index of the first item requested, targetPage counts the non-empty pages
     * already shown, and pageCount is the page size.
     */
    private int offset = 0;
    private int targetPage = 0;
    private int pageCount = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_list;
    }

    @Override
    public void initData() {
        // The intent must carry an extras bundle with both strings, as DoctorActivity.initEvil
        // supplies.
        type = getIntent().getExtras().getString("type");
        key = getIntent().getExtras().getString("key");
        initToolbar(mToolbar, key);

        initView();
        // The loading dialog covers only the first fetch. onSuccess dismisses it after each
        // response.
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(DoctorApi.class).search(key, type, offset, pageCount), 1);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    // A type switch resets both counters so the response replaces the list instead
                    // of being appended.
                    case R.id.chong:
                        type = "1";
                        targetPage = 0;
                        offset = 0;
                        doHttp(RetrofitUtils.createApi(DoctorApi.class).search(key, type, offset, pageCount), 1);
                        break;
                    case R.id.bing:
                        type = "0";
                        targetPage = 0;
                        offset = 0;
                        doHttp(RetrofitUtils.createApi(DoctorApi.class).search(key, type, offset, pageCount), 1);
                        break;
                }
            }
        });
    }

    @Override
    public void requestData() {

    }


    public void initView() {
        evilAdapter = new EvilAdapter(R.layout.item_evil, list);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvData.setLayoutManager(mLayoutManager);
        rvData.setAdapter(evilAdapter);


        rvData.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                Evil evil = (Evil) evilAdapter.getItem(i);
                Bundle bundle = new Bundle();
                bundle.putSerializable("evil", evil);
                startActivity(DoctorDetailActivity.class, bundle);
            }
        });

        // Until the first page has arrived (targetPage 0), paging simply ends. Otherwise the next
        // offset is targetPage * pageCount; after two pages that is 2 * 10 = 20.
        evilAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (rvData != null) {
                    if (targetPage == 0) {
                        evilAdapter.loadMoreEnd();
                        return;
                    }
                    offset = targetPage * pageCount + 0;
                    doHttp(RetrofitUtils.createApi(DoctorApi.class).search(key, type, offset, pageCount), 1);
                }
            }
        }, rvData);
    }


    @Override
    public void onNetChanged(boolean netWorkState) {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // The list field is replaced by each parsed page, not accumulated.
                list = AppJsonUtil.getArrayList(result, Evil.class);
                if (list != null && list.size() > 0) {
                    // Page 0 replaces the adapter data and later pages append to it. targetPage
                    // advances only when the page had items.
                    if (targetPage == 0) {
                        evilAdapter.setNewData(list);
                    } else {
                        evilAdapter.addDatas(list);
                    }
                    targetPage++;
                } else {
                    // An empty first page shows the empty view, and an empty later page marks the
                    // end of loading more.
                    if (targetPage == 0) {
                        evilAdapter.setNewData(list);
                        setEmptyView(evilAdapter, null);
                    } else {
                        evilAdapter.loadMoreEnd();
                    }
                }
                // Clears the load-more footer when this response answered a load-more request.
                if (evilAdapter.isLoading()) {
                    evilAdapter.loadMoreComplete();
                }
                dismissLoadingContentDialog();
                break;
        }
    }
}
