/*
 * Shows the user's service orders in a vertical list and lets each row start a payment or confirm
 * receipt. Every server call goes through doHttp with a request code, and onSuccess switches on
 * that code. Code 1 fills the list, codes 3 and 2 hand payment data to PayTask and WXPay, and
 * codes 4 and 5 update the tapped row's status. The row callbacks store the tapped order and its
 * position in order and index, which the later requests and responses read, so a second tap before
 * a response arrives overwrites them. PayTask results come back on a worker thread and reach the
 * screen through mHandler.
 */
package com.qualetia.plant.ui.activity.gallery;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.CountryOrder;
import com.qualetia.plant.http.OrderApi;
import com.qualetia.plant.ui.appAdapter.order.CountryOrderAdapter;
import com.qualetia.plant.ui.view.RewritePopwindow;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.PayResult;
import com.qualetia.plant.wxapi.WXPay;
import com.qualetia.plant.wxapi.WxParams;
import com.orhanobut.logger.Logger;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CountryOrderActivity extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;

    private RecyclerView.LayoutManager mLayoutManager;

    private CountryOrderAdapter countryOrderAdapter;

    public CountryOrderActivity() {

    }

    /**
     * Order that the pending request belongs to. It is replaced on each pay or sign tap and read
     * when building the pay, query and confirm requests and by responses 4 and 5.
     */
    private CountryOrder order = new CountryOrder();

    private long paymentId = 0;


    /**
     * Message.what tag marking a PayTask result posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Stays -1 until the second payment option is chosen, then becomes 1. It is also passed to the
     * query call.
     */
    private int payType = -1;

    @Override
    protected void onResume() {
        super.onResume();
        Logger.v("onResume");
        // Once the WXPay path has started, each return to the screen asks the server for the
        // current order's status under request code 4. A successful reply marks the row paid.
        if(payType==1) {
            //查询订单状态
            doHttp(
                    RetrofitUtils.createApi(OrderApi.class).query(order.orderNum, payType),
                    4);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_order;
    }

    @Override
    public void initData() {
        initView();
        initToolbar(mToolbar, "阳台订单");
        // The code-1 branch of onSuccess dismisses this dialog.
        showLoadingContentDialog();
        doHttp(
                RetrofitUtils.createApi(OrderApi.class)
                        .myServicesOrder(""),
                1
        );
    }

    public void initView() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // The adapter starts empty, and rows arrive through setNewData when the list response
        // returns.
        countryOrderAdapter = new CountryOrderAdapter(R.layout.item_country_order, new ArrayList<>());

        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(countryOrderAdapter);

        countryOrderAdapter.setOnItemClick(new CountryOrderAdapter.onItemClick() {
            @Override
            public void payClick(int pos, CountryOrder countryOrder) {
                // The order is kept for the response handlers, which do not receive it themselves.
                order = countryOrder;

                index = pos;

                // A null row opens no popup, though order and index have already been overwritten.
                if (order == null) return;
                // The popup gets the row's payment value. Its click listener reads payWay at click
                // time, so the option chosen then decides which request is sent.
                mPopwindow = new RewritePopwindow(CountryOrderActivity.this, R.style.recharge_pay_dialog,
                        countryOrder.getPayment(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // payWay 0 sends pay type 1 and expects request code 3. payWay 1 sends pay
                        // type 0 and expects code 2. Any other value sends nothing.
                        switch (mPopwindow.payWay) {
                            case 0:
                                // 支付宝付款
                                doHttp(
                                        RetrofitUtils.createApi(OrderApi.class)
                                                .payForServiceOrder(order.serviceOrderId, 1),
                                        3
                                );
                                break;
                            case 1:
                                payType =1;
                                // 微信支付
                                doHttp(
                                        RetrofitUtils.createApi(OrderApi.class)
                                                .payForServiceOrder(order.serviceOrderId, 0),
                                        2);
                                break;
                        }
                    }
                });
                mPopwindow.show();
            }

            @Override
            public void Onsign(int pos, CountryOrder countryOrder) {
                order = countryOrder;
                index = pos;
                // When code 5 succeeds, this order gets status 4 and row pos is redrawn.
                doHttp(
                        RetrofitUtils.createApi(OrderApi.class).confirmReceipt(order.serviceOrderId)
                        , 5
                );
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean isConnected) {


    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int i) {
        super.onSuccess(result, call, response, i);
        switch (i) {
            case 1:
                List<CountryOrder> list = AppJsonUtil.getArrayList(result, CountryOrder.class);
                // A null or empty list leaves the rows already shown unchanged.
                if (list != null && list.size() != 0) {
                    countryOrderAdapter.setNewData(list);
                }
                dismissLoadingContentDialog();
                break;
            case 3:

                // The order string is read from data.alipay in the response body.
                String orderInfo = AppJsonUtil.getString(AppJsonUtil.getString(result, "data").toString(), "alipay");
                // payV2 waits for the payment to finish, so it runs on a new thread. The result
                // map is passed back to mHandler, which was created on the main thread along with
                // the activity.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(CountryOrderActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Log.i("msp", result.toString());
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                // The popup closes as soon as the payment thread starts, before any result is
                // known.
                mPopwindow.dismiss();
                break;
            case 2:
                // The parameters come from data.wxpay. The signature is recomputed on the device
                // before the request goes to WXPay.
                WxParams wxParams = JSON.parseObject(AppJsonUtil.getString(AppJsonUtil.getString(result, "data").toString(), "wxpay"), WxParams.class);
                WXPay wxPay = new WXPay();
                wxParams.setSign(getSign(wxParams));
                wxPay.pay(wxParams);
                mPopwindow.dismiss();

                break;
            case 4:

                // After a successful query the remembered order gets status 2, and the adapter row
                // at index is replaced with it.
                order.setStatus(2);
                countryOrderAdapter.setData(index, order);
                showToast("支付成功");
                break;
            case 5:
                // Confirmed receipt sets status 4 on the remembered order and redraws its row.
                order.setStatus(4);
                countryOrderAdapter.setData(index, order);
                showToast("订单已确认");

                break;
        }
    }

    /**
     * The handler is built with the activity on the main thread, so handleMessage runs there and
     * can show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Adds six fields in a fixed order (appid, partnerid, prepayid, package, noncestr, timestamp)
     * and signs them. The order matters because genAppSign concatenates them as given. As side
     * effects it sets req.timeStamp to the current time in whole seconds (12345678 ms becomes
     * 12345) and sets req.sign.
     */
    private String getSign(WxParams req) {
        List<NameValuePair> linkedList = new LinkedList<NameValuePair>();
        linkedList.add(new BasicNameValuePair("appid", req.getAppid()));
        linkedList.add(new BasicNameValuePair("partnerid", req.getMch_id()));
        linkedList.add(new BasicNameValuePair("prepayid", req.getPrepay_id()));
        linkedList.add(new BasicNameValuePair("package", req.packageValue));
        linkedList.add(new BasicNameValuePair("noncestr", req.getNonce_str()));
        req.timeStamp = String.valueOf(new Date().getTime() / 1000);
        linkedList.add(new BasicNameValuePair("timestamp", req.timeStamp));
        req.sign = genAppSign(linkedList);
        return req.sign;
    }

    /**
     * Joins each pair as name=value&, then appends key= and the key, and returns the uppercase MD5
     * from WXPay.md5Upper. For appid=a and partnerid=b the input starts appid=a&partnerid=b&key=.
     * Values are appended as they are, with no escaping.
     */
    private String genAppSign(List<NameValuePair> params) {

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_API_KEY");
        return WXPay.md5Upper(sb.toString());
    }

    /**
     * Payment popup for the tapped row. The pay responses dismiss it, so they rely on it having
     * been created first.
     */
    private RewritePopwindow mPopwindow;

    /**
     * Adapter position of the tapped row, used by responses 4 and 5 to redraw it.
     */
    private int index = 0;
}
