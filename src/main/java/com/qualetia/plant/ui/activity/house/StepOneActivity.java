/*
 * Shows a list of conditions for one type. initData sets an empty toolbar title, shows a loading
 * dialog, requests the conditions for the integer type extra as request code 1, and builds the
 * list. When the reply parses it replaces the list data, and the dialog is closed whether or not
 * it parsed. Tapping a condition opens StepTwoActivity with that condition's ID and marks the row
 * in the adapter.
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

public class StepOneActivity extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;

    private RecyclerView.LayoutManager mLayoutManager;
    private List<Conditions> conditions;
    private StepAdapter stepAdapter;

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_step_one;
    }

    @Override
    public void initData() {

        initToolbar(mToolbar, "");

        showLoadingContentDialog();

        // Bundle.getInt returns 0 when the type key is missing, so in that case 0 is sent as the
        // type.
        final int type = getIntent().getExtras().getInt("type");
        doHttp(RetrofitUtils.createApi(FamilyApi.class).space(type), 1);

        initView();
    }

    private void initView() {

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        stepAdapter = new StepAdapter(R.layout.item_step, new ArrayList<Conditions>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(stepAdapter);

        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local shadows the conditions field and holds only the tapped item.
                Conditions conditions = (Conditions) stepAdapter.getItem(position);
                String id = conditions.getId();
                Bundle bundle = new Bundle();
                bundle.putString("conditionId", id);
                startActivity(StepTwoActivity.class,bundle);

                // Passes the tapped position so the adapter can mark that row as checked.
                stepAdapter.setIsCheck(position);
            }
        });

    }

    @Override
    public void requestData() {

    }

    /**
     * Defers to the base handler; this screen adds no click handling of its own.
     */
    @Override
    public void btnClick(View view) {
        super.btnClick(view);

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);

        switch (requestCode) {
            case 1:
                // A null parse leaves the adapter's empty starting list in place; the dialog is
                // dismissed in both cases.
                conditions = AppJsonUtil.getArrayList(result, Conditions.class);
                if (conditions == null) {

                } else {
                    if (conditions != null)
                        stepAdapter.setNewData(conditions);
                }
                dismissLoadingContentDialog();
                break;
        }
    }
}
