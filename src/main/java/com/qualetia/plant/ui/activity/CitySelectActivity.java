/*
 * Lets the user choose a province. It requests the district list with an empty argument, puts a
 * "全国" entry with an empty id at the top, and shows the list. Tapping an item returns it to the
 * caller under the "city" extra with result code 1, then closes the screen.
 */
package com.qualetia.plant.ui.activity;

import android.content.Intent;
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
import com.qualetia.plant.http.CityApi;
import com.qualetia.plant.ui.appAdapter.CityAdapter;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.view.addresspick.YwpAddressBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @functoion:城市选择activity
 */
public class CitySelectActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;


    private List<YwpAddressBean.AddressItemBean> list;
    private RecyclerView.LayoutManager mLayoutManager;
    private CityAdapter cityAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_select;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "选择省份");
        initView();
        showLoadingContentDialog();
        // Code 1 is the only request code onSuccess handles here.
        doHttp(RetrofitUtils.createApi(CityApi.class).district(""), 1);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The adapter starts with an empty list and is filled only by setNewData after a non-empty
        // response.
        cityAdapter = new CityAdapter(R.layout.item_city, new ArrayList<>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(cityAdapter);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // After a successful load, position 0 is the nationwide entry and later positions
                // follow the server's order.
                YwpAddressBean.AddressItemBean city = (YwpAddressBean.AddressItemBean) cityAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("city", city);
                // Result code 1 is not RESULT_OK, so the caller has to check for 1 to read the
                // chosen city.
                setResult(1, intent);
                finish();

            }
        });
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // A null or empty response leaves the list empty with no nationwide entry, but the
                // loading overlay is still dismissed.
                list = AppJsonUtil.getArrayList(result, YwpAddressBean.AddressItemBean.class);
                if (list != null && list.size() != 0) {
                    YwpAddressBean.AddressItemBean defaultCity = new YwpAddressBean.AddressItemBean();
                    defaultCity.setName("全国");
                    defaultCity.setId("");
                    list.add(0, defaultCity);
                    cityAdapter.setNewData(list);
                }
                dismissLoadingContentDialog();
                break;
            default:
                break;
        }
    }
}
