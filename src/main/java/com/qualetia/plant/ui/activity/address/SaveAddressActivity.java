/*
 * Collects a recipient name, phone number, city and detailed address, and submits them as a new
 * address. Tapping the city row opens a full-screen picker popup, and its confirm callback fills
 * the City and Code fields. The confirm button checks the four inputs in order and sends an
 * add-address request tagged 1. When onSuccess sees tag 1, the activity returns result code 1 and
 * closes.
 */
package com.qualetia.plant.ui.activity.address;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.http.AddressApi;
import com.qualetia.plant.view.addresspick.AddressPickerView;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SaveAddressActivity extends BaseAty {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.tv_city)
    TextView tvCity;

    @Bind(R.id.tv_phone)
    TextView tvPhone;

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.tv_address)
    TextView tvAddress;


    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar,"添加地址");

    }

    @Override
    public void requestData() {

    }
    /*
        点击事件
        */
    @Override
    @OnClick({R.id.tv_city, R.id.sure})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_city:
                showAddressPickerPop();
                break;
            case R.id.sure:
              // The checks run in the order name, phone, city, address. The first one that fails
              // shows its toast and returns, so each tap reports at most one error.
              if(TextUtils.isEmpty(tvName.getText().toString())) {
                  showErrorToast("请输入收货人");
                  return;
              }
                if(TextUtils.isEmpty(tvPhone.getText().toString())) {
                    showErrorToast("请输入收货人电话号码");
                    return;
                }
             // City stays null until the picker confirms a choice. TextUtils.isEmpty treats null
             // as empty, so a city row that was never used fails here.
             if(TextUtils.isEmpty(City)){
                 showErrorToast("请选择城市");
                 return;
             }
             if(TextUtils.isEmpty(tvAddress.getText().toString())){
                 showErrorToast("请输入详细地址");
                 return;
             }
                // The text fields are read again at send time, so edits made after validation are
                // not possible within this one tap.
                showLoadingDialog("");
                doHttp(RetrofitUtils.createApi(AddressApi.class).
                        addAddress(tvName.getText().toString(),tvPhone.getText().toString(),Code,City,tvAddress.getText().toString()), 1);
                 break;
        }

    }
    /**
     * City holds the picker's display text and Code holds its district code. Only the picker's
     * confirm callback sets them, and both are sent with the request.
     */
    private String City;
    private String Code;
    private int type=0;

    /*
   选择城市
    */
    public void showAddressPickerPop() {
        final PopupWindow popupWindow = new PopupWindow(this);
        final View popupView = LayoutInflater.from(this)
                .inflate(R.layout.pop_address_picker, null, false);
        AddressPickerView apvAddress = (AddressPickerView) popupView.findViewById(R.id.apvAddress);
        apvAddress.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String districtCode) {
                tvCity.setText(address);
               // The district code is kept, not the province or city code, so the request carries
               // the most specific level.
               Code=districtCode;
               City=address;
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is anchored below tvAddress, but its size is MATCH_PARENT in both directions.
        popupWindow.showAsDropDown(tvAddress);

        final Window window = getWindow();
        final WindowManager.LayoutParams wl = window.getAttributes();
        // Dims the activity window to 0.6 alpha while the popup is open. The dismiss listener
        // restores alpha 1, so an outside touch (allowed by setOutsideTouchable) and the confirm
        // callback both undo the dim.
        wl.alpha = 0.6f;
        window.setAttributes(wl);

        // 添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = getWindow();
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.alpha = 1f;
                window.setAttributes(wl);
            }
        });
    }
    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);

        // Only tag 1 is handled, and responses with other tags do nothing beyond the base class.
        switch (what) {


            case 1:
                dismissLoadingDialog();
                // Result code 1 with no data tells the caller that an address was saved.
                setResult(1,null);
                finish();
                break;
        }
    }

}
