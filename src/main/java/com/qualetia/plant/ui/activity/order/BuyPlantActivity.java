/*
 * Screen for ordering a single plant item. initData takes the GoodsInfo passed in the intent,
 * requests the buyer's default address (response code 1), sets up the toolbar and quantity
 * stepper, then fills in the plant details. The address can also come back from AddressActivity
 * through onActivityResult, and the delivery date comes from a date picker that stores it as a
 * yyyy-MM-dd string. Pressing buy checks login, address and date in that order, then sends the
 * order (response code 2) and closes the screen when it succeeds.
 */
package com.qualetia.plant.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Address;
import com.qualetia.plant.domain.BuyGoods;
import com.qualetia.plant.domain.GoodsInfo;
import com.qualetia.plant.http.AddressApi;
import com.qualetia.plant.http.OrderApi;
import com.qualetia.plant.ui.activity.address.AddressActivity;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.ui.view.AmountView;
import com.qualetia.plant.ui.view.pickerView.TimePickerView;
import com.qualetia.plant.util.AppJsonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class BuyPlantActivity extends BaseAty {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.amount_view)
    AmountView mAmountView;
    @Bind(R.id.user_name)
    TextView tvUsername;
    @Bind(R.id.user_phone)
    TextView tvPhone;
    @Bind(R.id.tv_pro)
    TextView tvPro;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.shop_name)
    TextView tvShop;
    @Bind(R.id.plant_name)
    TextView tvPlant;
    @Bind(R.id.plant_des)
    TextView tvDes;
    @Bind(R.id.et_des)
    EditText etDes;

    @Bind(R.id.pic)
    SimpleDraweeView pic;
    @Bind(R.id.plant_price)
    TextView tvPrice;
    @Bind(R.id.plant_unit)
    TextView tvUnit;
    @Bind(R.id.add_address)
    LinearLayout ly_add;

    @Bind(R.id.img_vip)
    ImageView imgVip;
    @Bind(R.id.tv_time)
    TextView tvTime;
    /**
     * Set once from the intent. Its num field carries the stepper's quantity into Tojsonlist.
     */
    private GoodsInfo goodsInfo;
    /**
     * Delivery date as yyyy-MM-dd. An empty string means no date has been chosen, and buy refuses
     * to order in that state.
     */
    private String TimeStirng = "";

    /**
     * Stays null until the default-address response or the address picker supplies one. Buy
     * refuses to order while it is null.
     */
    private Address address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_plant;
    }

    @Override
    public void initData() {
        // The starter must put a Serializable GoodsInfo under the key "goods". initView and
        // initPlant use goodsInfo without null checks, so this line has to run before them.
        goodsInfo = (GoodsInfo) getIntent().getExtras().getSerializable("goods");
        // The 1 routes the response to the address branch of onSuccess.
        doHttp(RetrofitUtils.createApi(AddressApi.class).getDefaultAddress(""), 1);
        initView();
        initPlant(goodsInfo);
    }

    public void initPlant(GoodsInfo goodsInfo) {
        // The cover field can hold several names separated by commas, and only the first is shown.
        // For example, "a.jpg,b.jpg" yields "a.jpg" appended to the fixed base. A value with no
        // comma is used whole.
        pic.setImageURI("http://static.nursery-app.example/" + Arrays.asList(goodsInfo.getCoverPic().split(",")).get(0));
        tvPlant.setText(goodsInfo.getPlantName());
        tvPrice.setText(goodsInfo.getPrice());
        // The unit is shown after a slash, so "kg" is displayed as "/kg" next to the price.
        tvUnit.setText("/" + goodsInfo.getUnit());
        tvDes.setText(goodsInfo.getGoodsRemark());
        tvShop.setText(goodsInfo.getUserName() + "的店铺");
        // The VIP badge is hidden only when the grade is null or empty. Otherwise it keeps the
        // visibility set in the layout.
        if (TextUtils.isEmpty(goodsInfo.getVipGrade())) {
            imgVip.setVisibility(View.GONE);
        }
    }

    public void initView() {
        initToolbar(mToolbar, "采购商品");
        // Caps the quantity the stepper allows at 1000.
        mAmountView.setGoods_storage(1000);
        // Starts the quantity at 1, so an order placed without touching the stepper still carries
        // 1. The listener then copies every later change into goodsInfo.
        goodsInfo.setNum(1);
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                goodsInfo.setNum(amount);
            }
        });

    }

    @Override
    public void requestData() {
    }

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    /**
     * tvPro receives the receiver city and tvCity the district, so labels and fields are offset by
     * one level.
     */
    public void initAddress(Address address) {
        tvUsername.setText(address.getReceiverName());
        tvPhone.setText(address.getReceiverPhone());
        tvPro.setText(address.getReceiverCity());
        tvCity.setText(address.getReceiverDistrict());
        tvAddress.setText(address.getReceiverAddress());
    }

    @OnClick({R.id.buy, R.id.ly_address, R.id.ly_time})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.ly_address:
                Bundle bundle = new Bundle();
                // type 1 tells AddressActivity how to behave. Its result returns with request code
                // 1, which onActivityResult checks.
                bundle.putInt("type", 1);
                startActivityForResult(AddressActivity.class, bundle, 1);
                break;
            case R.id.buy:
                // Guards run in a fixed order and the first failure stops the order. A logged-out
                // user is sent to login with no toast and keeps the entered data here.
                if (!UserInfoManger.isLogin()) {
                    startActivity(QuickLoginAty.class, null);
                    return;
                }
                if (address == null) {
                    showErrorToast("请选择收货地址");
                    return;
                }
                if (TextUtils.isEmpty(TimeStirng)) {
                    showErrorToast("请选择到货时间");
                    return;
                }
                String remark = etDes.getText().toString().trim();
                // Sends the address id, the date, the buyer's id, the goods JSON, the remark and
                // the seller's id taken from goodsInfo. The 2 makes onSuccess show the success
                // toast and finish.
                doHttp(RetrofitUtils.createApi(OrderApi.class).order(address.getAddressId(),
                        TimeStirng, UserInfoManger.getUserId(), Tojsonlist(goodsInfo), remark, goodsInfo.getUserId()), 2);
                break;
            case R.id.ly_time:
                showReciverTimeDialog();
                break;
        }
    }

    /**
     * Wraps the one item in a list with its id, the current quantity and a fixed buyer message,
     * then serialises it. Quantity 3 yields a one-element JSON array whose object has num 3.
     */
    public String Tojsonlist(GoodsInfo goodsInfo) {
        List<BuyGoods> buyGoodsList = new ArrayList<>();
        BuyGoods buyGoods = new BuyGoods();
        buyGoods.setGoodsId(goodsInfo.getGoodsId());
        buyGoods.setNum(goodsInfo.getNum());
        buyGoods.setBuyerMessage("苗木之家APP下单");
        buyGoodsList.add(buyGoods);
        return AppJsonUtil.getJsonString(buyGoodsList);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // A null parse result is treated as "no default address" and reveals the
                // add-address prompt instead of the filled labels.
                address = AppJsonUtil.getObject(result, Address.class);
                if (address != null) {
                    ly_add.setVisibility(View.GONE);
                    initAddress(address);
                } else {
                    ly_add.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                showToast("下单成功,请关注订单状态");
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the address screen replaces the address. A cancelled pick
        // keeps the previous one and leaves the prompt's visibility unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            address = (Address) data.getSerializableExtra("address");
            ly_add.setVisibility(View.GONE);
            initAddress(address);
        }
    }

    private void updateBirthdayView() {
        tvTime.setText(TimeStirng);
    }

    private void showReciverTimeDialog() {
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);

        pvTime.setTitle("选择截止日期");
        // The same format instance parses the stored string and formats the new pick, so the text
        // round-trips exactly.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // Preloads the picker with the earlier choice. A parse failure is only logged, and the
            // picker opens on its own default.
            if (!TextUtils.isEmpty(TimeStirng)) {
                Date date = format.parse(TimeStirng);
                pvTime.setTime(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Stores the pick as text first, because buy checks this string and
                // updateBirthdayView displays it.
                TimeStirng = format.format(date);
                updateBirthdayView();
            }
        });
        pvTime.show();
    }

}
