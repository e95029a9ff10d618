/*
 * Shows a list of conditions fetched for a space whose id arrives in the launching intent, and
 * opens a recommendation screen for the tapped entry. initData reads the id, sends request code 1
 * and builds the list, and onSuccess fills the adapter from the JSON result. The id read in
 * initData is kept in spaceId and passed on with each tap, alongside the tapped item's own id.
 */
package com.qualetia.plant.ui.activity.house;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Conditions;
import com.qualetia.plant.http.FamilyApi;
import com.qualetia.plant.ui.appAdapter.StepAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能实现
 */
public class StepTwoActivity extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;


    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    private RecyclerView.LayoutManager mLayoutManager;

    private StepAdapter stepAdapter;
    /**
     * Set in initData from the intent extra "conditionId" and forwarded as "spaceId" with every
     * tap.
     */
    private String spaceId = "";
    private List<Conditions> conditions;

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_step_two;
    }


    /**
     * Builds a vertical list backed by an empty adapter; rows appear only once onSuccess supplies
     * data.
     */
    private void initView() {
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        stepAdapter = new StepAdapter(R.layout.item_step, new ArrayList<>());

        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(stepAdapter);


        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the adapter's current data, which is the list last set in
                // onSuccess.
                Conditions condition = (Conditions) stepAdapter.getItem(position);
                String conditionId = condition.getId();

                Bundle bundle = new Bundle();
                bundle.putString("functionId", conditionId);
                bundle.putString("spaceId", spaceId);

                startActivity(RecommendActivity.class, bundle);

                // The row is marked as checked after the next screen has been started.
                stepAdapter.setIsCheck(position);

            }
        });


    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "");

        // Requires the launching intent to carry extras; its "conditionId" value becomes this
        // screen's spaceId.
        spaceId = getIntent().getExtras().getString("conditionId");

        // Request code 1 is the only code onSuccess handles.
        doHttp(RetrofitUtils.createApi(FamilyApi.class).function(spaceId), 1);

        initView();


    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);

        if (requestCode == 1) {
            dismissLoadingDialog();

            conditions = AppJsonUtil.getArrayList(result, Conditions.class);

            // A null or empty parsed list leaves the adapter's current rows untouched.
            if (conditions != null && conditions.size() != 0) {
                stepAdapter.setNewData(conditions);

            }
        }

    }


}
