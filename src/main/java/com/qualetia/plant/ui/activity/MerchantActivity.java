/*
 * Shows one merchant's on-sale plant SKUs in a vertical list and opens a SKU's detail screen on
 * tap. initData reads the merchantId and varietyName extras, wires the adapter, shows the loading
 * dialog and fires request 1. onSuccess for request 1 fills the adapter, switches to the empty
 * view when nothing came back, and closes the dialog. merchantId is kept in a field so the request
 * and every item tap use the same value.
 */
package com.qualetia.plant.ui.activity;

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
import com.qualetia.plant.domain.PlantSku;
import com.qualetia.plant.http.PlantApi;
import com.qualetia.plant.ui.appAdapter.MerchantAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商家-在售品种
 */
public class MerchantActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;

    private MerchantAdapter merchantAdapter;
    private String merchantId = "";

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant;
    }

    @Override
    public void initData() {
        // getExtras() is dereferenced directly, so the launching intent must carry a Bundle
        // holding merchantId and varietyName.
        merchantId = getIntent().getExtras().getString("merchantId");
        initToolbar(mToolbar, getIntent().getExtras().getString("varietyName"));
        // Starts with an empty list; rows appear only after setNewData in onSuccess.
        merchantAdapter = new MerchantAdapter(R.layout.item_merchant_sku, new ArrayList<PlantSku>());
        mDataRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mDataRecyclerview.setAdapter(merchantAdapter);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list last passed to
                // setNewData.
                PlantSku plantSku = merchantAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("plantSkuId", plantSku.getPlantSkuId());
                bundle.putString("plantId", plantSku.getPlantId());
                bundle.putString("merchantId", merchantId);
                startActivity(PlantSkuDetailActivity.class, bundle);
            }
        });
        showLoadingContentDialog();
        // Tag 1 is how onSuccess recognises this reply; the loading dialog shown just above is
        // dismissed there.
        doHttp(RetrofitUtils.createApi(PlantApi.class).queryMerchantVarietyInfo(merchantId), 1);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 1) {
            List<PlantSku> list = AppJsonUtil.getArrayList(result, PlantSku.class);
            merchantAdapter.setNewData(list);
            // Covers both a parse that yields null and an empty array, so the empty view appears
            // in either case.
            if (list == null || list.size() == 0) {
                setEmptyView(merchantAdapter, null);
            }
            dismissLoadingContentDialog();
        }
    }
}
