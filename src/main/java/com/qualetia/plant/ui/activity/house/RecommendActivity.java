/*
 * Lists the plants recommended for a chosen space and function. initData shows a loading dialog,
 * sends both IDs from the intent extras as request code 1, and sets up the list. onSuccess fills
 * the list or shows the empty view, then sets the toolbar title from the number of results and
 * closes the dialog. Tapping an entry opens FamilyPlantDetailActivity with that plant's ID and
 * name.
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
import com.qualetia.plant.domain.FamilyPlant;
import com.qualetia.plant.http.FamilyApi;
import com.qualetia.plant.ui.appAdapter.FamilyAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class RecommendActivity extends BaseAty {

    @Bind(R.id.toolbar)
       Toolbar mToolbar;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;

    private RecyclerView.LayoutManager mLayoutManager;
    private FamilyAdapter familyAdapter;
    /**
     * Holds the last parsed reply; it can be null, and the title code then counts zero plants.
     */
    private List<FamilyPlant> familyPlants;

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_recommend;
    }

    @Override
    public void initData() {
        showLoadingContentDialog();

        String spaceId = getIntent().getExtras().getString("spaceId");
        String functionId = getIntent().getExtras().getString("functionId");
        doHttp(RetrofitUtils.createApi(FamilyApi.class).dofamilyPlant(spaceId,functionId),1);

        initView();
    }

    /**
     * Sets up a vertical list with an empty adapter. onSuccess later swaps in the data, so
     * familyAdapter must exist before a reply is handled.
     */
    private void initView() {

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        familyAdapter = new FamilyAdapter(R.layout.item_family_recommend, new ArrayList<FamilyPlant>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(familyAdapter);

        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                FamilyPlant plant = (FamilyPlant) familyAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // These two keys are the ones FamilyPlantDetailActivity reads: the ID drives its
                // detail request and the name drives its goods search.
                bundle.putString("plantId", plant.getId());
                bundle.putString("plantName", plant.getName());
                startActivity(FamilyPlantDetailActivity.class,bundle);
            }
        });

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);

        switch (requestCode) {
            case 1:
                familyPlants = AppJsonUtil.getArrayList(result, FamilyPlant.class);
                if (familyPlants == null || familyPlants.size() == 0) {
                    setEmptyView(familyAdapter, null);
                } else {
                    familyAdapter.setNewData(familyPlants);
                }
                // The title is set in both branches: three plants put 3 into the text, and a null
                // list puts 0.
                initToolbar(mToolbar, "为您推荐" + (familyPlants == null ? 0 : familyPlants.size()) + "种植物");
                dismissLoadingContentDialog();
                break;
        }

    }

}
