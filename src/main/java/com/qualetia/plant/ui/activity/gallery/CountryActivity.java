/*
 * Lets a user pick a design service and, optionally, a package, enter contact details and place a
 * booking. initData loads the service list (request 1). Its handler selects the first service,
 * which clears any chosen package and loads that service's packages (request 2). The Sure button
 * checks login, a chosen service, and a non-empty name, phone and address, then sends the booking
 * (request 3). Success opens the order list and closes this screen. serviceInfo and mealInfo are
 * shared between the list callbacks and the submit handler.
 */
package com.qualetia.plant.ui.activity.gallery;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.MealInfo;
import com.qualetia.plant.domain.ServiceInfo;
import com.qualetia.plant.http.MineApi;
import com.qualetia.plant.http.OrderApi;
import com.qualetia.plant.ui.appAdapter.gallery.GalleryAdapter;
import com.qualetia.plant.ui.appAdapter.gallery.MealAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 苗木设计(阳台/庭院): 选服务、套餐,填写联系信息下单,在阳台订单中支付
 */
public class CountryActivity extends BaseAty {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv_service)
    RecyclerView rvService;
    @Bind(R.id.rv_meal)
    RecyclerView rvMeal;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_address)
    EditText etAddress;

    private GalleryAdapter serviceAdapter;
    private MealAdapter mealAdapter;
    /**
     * The service the booking is placed for; it stays null until a non-empty service list loads or
     * the user taps a service.
     */
    private ServiceInfo serviceInfo;
    /**
     * The chosen package, which is optional. It is reset to null whenever the service changes,
     * because the package list is reloaded per service.
     */
    private MealInfo mealInfo;

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_country;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "苗木设计");
        serviceAdapter = new GalleryAdapter(R.layout.item_gallery, new ArrayList<ServiceInfo>());
        rvService.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvService.setAdapter(serviceAdapter);
        rvService.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectService(serviceAdapter.getItem(position));
            }
        });
        mealAdapter = new MealAdapter(R.layout.item_meal, new ArrayList<MealInfo>());
        mealAdapter.setCheck(new MealAdapter.Check() {
            @Override
            public void check(MealInfo item, int position) {
                // Stores the picked package and moves the highlight to it; notifyDataSetChanged
                // redraws every row so the previously chosen row loses its highlight.
                mealInfo = item;
                mealAdapter.setSelect(position);
                mealAdapter.notifyDataSetChanged();
            }
        });
        rvMeal.setLayoutManager(new LinearLayoutManager(this));
        rvMeal.setAdapter(mealAdapter);
        showLoadingContentDialog();
        // Request code 1; the content loading overlay stays up until this list arrives in
        // onSuccess.
        doHttp(RetrofitUtils.createApi(MineApi.class).services(UserInfoManger.getUserId(), "4"), 1);
    }

    /**
     * Clears the old package and its highlight (-1) before requesting the new service's packages,
     * so a package picked under one service is not sent with another.
     */
    private void selectService(ServiceInfo item) {
        serviceInfo = item;
        mealInfo = null;
        mealAdapter.setSelect(-1);
        doHttp(RetrofitUtils.createApi(MineApi.class).mealList(item.getServicesId()), 2);
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick(R.id.sure)
    public void btnClick(View view) {
        super.btnClick(view);
        // Login is checked before any field validation, so a logged-out user goes to the login
        // screen even with an empty form.
        if (!UserInfoManger.isLogin()) {
            startActivity(QuickLoginAty.class, null);
            return;
        }
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (serviceInfo == null) {
            showErrorToast("请选择服务");
            return;
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
            showErrorToast("请填写联系人、电话和地址");
            return;
        }
        showLoadingDialog("");
        // A package that was never picked is sent as an empty title rather than null.
        doHttp(RetrofitUtils.createApi(OrderApi.class).buyServicesForCourtyard(serviceInfo.getServicesId(), "1",
                phone, address, name, "", "", mealInfo == null ? "" : mealInfo.getTitle()), 3);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                List<ServiceInfo> services = AppJsonUtil.getArrayList(result, ServiceInfo.class);
                serviceAdapter.setNewData(services);
                // Selecting the first service here chains request 2, so the package list fills
                // without a tap. An empty or null list leaves serviceInfo null, and Sure then
                // reports a missing service.
                if (services != null && services.size() > 0) {
                    selectService(services.get(0));
                }
                // The overlay closes once request 2 has been sent, not when its packages arrive.
                dismissLoadingContentDialog();
                break;
            case 2:
                mealAdapter.setNewData(AppJsonUtil.getArrayList(result, MealInfo.class));
                break;
            case 3:
                // Closes the dialog opened in btnClick before moving to the order list and
                // finishing.
                dismissLoadingDialog();
                showToast("预约成功,请在阳台订单中支付");
                startActivity(CountryOrderActivity.class, null);
                finish();
                break;
        }
    }
}
