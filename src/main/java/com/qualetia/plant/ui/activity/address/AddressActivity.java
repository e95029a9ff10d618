/*
 * Lists the user's delivery addresses and, depending on the integer type extra, either just shows
 * them (0) or returns the tapped one to the caller (1) under the "address" extra with RESULT_OK.
 * The list is fetched by loadAddress as request 1 and filled in onSuccess. The add button opens
 * SaveAddressActivity for a result, and a reply with request code 1 and result code 1 triggers a
 * fresh load.
 */
package com.qualetia.plant.ui.activity.address;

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
import com.qualetia.plant.domain.Address;
import com.qualetia.plant.http.AddressApi;
import com.qualetia.plant.ui.appAdapter.address.AddressAdapter;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 收货地址 type 0:管理 1:下单时选择(结果extra "address")
 */
public class AddressActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;

    private AddressAdapter addressAdapter;
    /**
     * 0 means browse and 1 means pick; set once from the intent extra in initData and read by the
     * item-tap listener.
     */
    private int type = 0;

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initData() {
        // getInt returns 0 when the key is absent, so a launch without type behaves as browse
        // mode; getExtras() itself must not be null.
        type = getIntent().getExtras().getInt("type");
        initToolbar(mToolbar, type == 1 ? "选择收货地址" : "收货地址");
        addressAdapter = new AddressAdapter(R.layout.item_address, new ArrayList<Address>());
        mDataRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mDataRecyclerview.setAdapter(addressAdapter);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 1) {
                    Intent intent = new Intent();
                    // The Address item is placed in the intent as an extra, so its type must be
                    // one putExtra accepts, such as Serializable or Parcelable.
                    intent.putExtra("address", addressAdapter.getItem(position));
                    setResult(RESULT_OK, intent);
                    // Calling finish() right after setResult hands the chosen address to the
                    // caller's onActivityResult.
                    finish();
                }
            }
        });
        showLoadingContentDialog();
        loadAddress();
    }

    private void loadAddress() {
        // The fixed arguments 0 and 100 are sent unchanged on every load; tag 1 routes the reply
        // to onSuccess.
        doHttp(RetrofitUtils.createApi(AddressApi.class).addAddressList(0, 100), 1);
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick(R.id.tv_add)
    public void btnClick(View view) {
        super.btnClick(view);
        // Request code 1 pairs with the check in onActivityResult; null is passed for the extras
        // bundle.
        startActivityForResult(SaveAddressActivity.class, null, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 (RESULT_FIRST_USER) reloads; RESULT_OK (-1) and RESULT_CANCELED (0)
        // leave the list as it is.
        if (requestCode == 1 && resultCode == 1) {
            loadAddress();
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 1) {
            List<Address> list = AppJsonUtil.getArrayList(result, Address.class);
            addressAdapter.setNewData(list);
            if (list == null || list.size() == 0) {
                setEmptyView(addressAdapter, null);
            }
            dismissLoadingContentDialog();
        }
    }
}
