/*
 * Lets the user search gardens by keyword and hand one back to the calling screen. The search
 * button checks the keyword and sends one request with what code 1. onSuccess puts the parsed
 * GardenSelect list into the adapter. Tapping a row returns that item as the activity result and
 * closes the screen.
 */
package com.qualetia.plant.ui.activity.garden;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.GardenSelect;
import com.qualetia.plant.http.GardenApi;
import com.qualetia.plant.ui.appAdapter.garden.GardenSeachAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class GardenSelectActivity extends BaseAty {
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    @Bind(R.id.et_plant)
    EditText editText;


    private RecyclerView.LayoutManager mLayoutManager;
    private GardenSeachAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_garden;
    }

    @Override
    public void initData() {
        // The list starts empty and is filled only by search results.
        adapter = new GardenSeachAdapter(R.layout.item_family_plant, new ArrayList<GardenSelect>());
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(adapter);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GardenSelect chooseData = (GardenSelect) adapter.getItem(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller finds the chosen GardenSelect in a Bundle under the intent extra
                // "data", stored there with the key "searchPlant".
                bundle.putSerializable("searchPlant", chooseData);
                intent.putExtra("data", bundle);
                // Result code 0 equals Activity.RESULT_CANCELED, so a caller must read the data
                // without checking for RESULT_OK.
                setResult(0, intent);
                finish();
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }


    @Override
    @OnClick({R.id.search})
    public void btnClick(View view) {
        super.btnClick(view);
        if (view.getId() == R.id.search) {
            String seachKey = editText.getText().toString().trim();
            // Whitespace is trimmed first, so a blank entry shows an error and sends no request.
            if (TextUtils.isEmpty(seachKey)) {
                showErrorToast("请输入搜索内容");
                return;
            }
            // The dialog is dismissed in onSuccess once results arrive.
            showLoadingDialog(null);
            doHttp(RetrofitUtils.createApi(GardenApi.class).gardenSeach(seachKey), 1);
        }

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                List<GardenSelect> gardenSelects = AppJsonUtil.getArrayList(result, GardenSelect.class);
                // A null parse leaves the previous results showing. An empty list clears them.
                if (gardenSelects != null) {
                    adapter.setNewData(gardenSelects);
                }
                dismissLoadingDialog();
                break;
        }
    }
}
