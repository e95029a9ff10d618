/*
 * Lets the user pick specifications for one plant. initData reads plantId and any earlier
 * selection from the launching intent, requests the plant's specifications under request code 1,
 * and builds the list. onSuccess fills the adapter and gives it the selection, and each tap
 * toggles an item in specificationSelect and refreshes the list. btn_finish returns the selection
 * with result code 2 under the key specification.
 */
package com.qualetia.plant.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Specification;
import com.qualetia.plant.http.PurchaseApi;
import com.qualetia.plant.ui.appAdapter.specification.SpecificationAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SpecificationSelect extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;
    private RecyclerView.LayoutManager mLayoutManager;
    private SpecificationAdapter sadapter;
    /**
     * Initial backing list for the adapter; onSuccess later replaces this field with the parsed
     * result and adds that result to the adapter.
     */
    List<Specification> specificationList = new ArrayList<>();
    List<Specification> specificationSelect = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_specification_select;
    }

    @Override
    public void onNetChanged(boolean netWorkState) {
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {

        initToolbar(mToolbar, "选择苗木规格");
        // The intent must carry extras with plantId; specification may be absent, leaving
        // specificationSelect null, which hasSelect and onSuccess both allow.
        String PLAMID = getIntent().getExtras().getString("plantId");
        specificationSelect = (List<Specification>) getIntent().getExtras().getSerializable("specification");
        doHttp(RetrofitUtils.createApi(PurchaseApi.class).querySpecification(PLAMID), 1);
        // Dismissed in onSuccess under request code 1.
        showLoadingContentDialog();
        initView();

    }

    public void initView() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        sadapter = new SpecificationAdapter(R.layout.item_sepecification, specificationList);
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(sadapter);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {
                Specification s = (Specification) adapter.getItem(position);
                hasSelect(s);
                sadapter.setList(specificationSelect);
                sadapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * Toggles membership, creating the list on first use; contains and remove rely on
     * Specification.equals to match a server item with a previously selected one. Example: tapping
     * A on an empty selection adds it, and tapping A again removes it.
     */
    public void hasSelect(Specification specification) {
        if (specificationSelect == null) {
            specificationSelect = new ArrayList<>();
        }
        if (specificationSelect.contains(specification)) {
            specificationSelect.remove(specification);
        } else {
            specificationSelect.add(specification);
        }

    }

    @OnClick({R.id.btn_finish})
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.btn_finish:
                Intent intent = new Intent();
                intent.putExtra("specification", (Serializable) specificationSelect);
                // The caller reads result code 2 and the specification extra, which is null if
                // nothing was passed in and no item was ever tapped.
                setResult(2, intent);
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String json, Call<ResponseBody> call, Response<ResponseBody> response, int requestCode) {
        super.onSuccess(json, call, response, requestCode);
        switch (requestCode) {
            case 1:
                // A null or empty parse adds nothing, but the selection is still applied and the
                // loading dialog still dismissed.
                specificationList = AppJsonUtil.getArrayList(json, Specification.class);
                if (specificationList != null && specificationList.size() != 0) {
                    sadapter.addDatas(specificationList);
                }
                if (specificationSelect != null) {
                    sadapter.setList(specificationSelect);
                    sadapter.notifyDataSetChanged();
                }
                dismissLoadingContentDialog();
                break;

        }
    }

}
