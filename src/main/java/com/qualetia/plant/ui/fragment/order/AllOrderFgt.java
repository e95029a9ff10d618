/*
 * Shows the user's orders as a paged, pull-to-refresh list and lets an order be paid through one
 * of two payment channels. initData sends the first page request and wires up the refresh handler,
 * adapter, load-more listener and per-item pay callback. Every reply comes back through onSuccess,
 * where the what code picks the branch: 1 fills or extends the list, 2 signs and launches a WXPay
 * payment, and 3 runs the Alipay SDK on a worker thread. offset and targetPage are shared by the
 * refresh, load-more and reply paths and must stay in step. The Alipay result returns through
 * mHandler.
 */
package com.qualetia.plant.ui.fragment.order;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.PtrInitHelper;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseFgt;
import com.qualetia.plant.domain.Goods;
import com.qualetia.plant.domain.OrderPlant;
import com.qualetia.plant.http.OrderApi;
import com.qualetia.plant.ui.appAdapter.order.MyOrderAdapter;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.ui.view.RewritePopwindow;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.PayResult;
import com.qualetia.plant.wxapi.WXPay;
import com.qualetia.plant.wxapi.WxParams;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AllOrderFgt extends BaseFgt {

    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;

    @Bind(R.id.rv_data)
    RecyclerView mDataRecyclerview;

    private RecyclerView.LayoutManager mLayoutManager;

    private MyOrderAdapter myOrderAdapter;
    private RewritePopwindow mPopwindow;

    /**
     * Index of the first order asked for in the next list call; load-more sets it from targetPage
     * times pageCount.
     */
    private int offset = 0;
    /**
     * Number of non-empty pages loaded since the last reset. At 0, onSuccess replaces the list
     * instead of appending, and load-more stops at once.
     */
    private int targetPage = 0;
    /**
     * Page size sent with every list request and used to compute offset.
     */
    private int pageCount = 10;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_order;
    }

    @Override
    public void initData() {
        // The loading dialog opened here is closed at the end of the what == 1 branch in
        // onSuccess.
        showLoadingContentDialog();
        // Request code 1 routes the reply to the list branch of onSuccess; refresh and load-more
        // reuse the same call with the same empty third argument.
        doHttp(RetrofitUtils.createApi(OrderApi.class).myOrder(offset, pageCount, "", 0), 1);

        PtrInitHelper.initPtr(getActivity(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Both counters go back to zero before the request, so onSuccess treats the reply
                // as a first page and replaces the list rather than appending to it.
                targetPage = 0;
                offset = 0;
                doHttp(RetrofitUtils.createApi(OrderApi.class).myOrder(offset, pageCount, "", 0), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes the list instead of the given content view, so the library's scroll-top
                // test that decides whether a pull may start is made on the RecyclerView.
                return super.checkCanDoRefresh(frame, mDataRecyclerview, header);
            }
        });
        mLayoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        myOrderAdapter = new MyOrderAdapter(R.layout.item_my_order, new ArrayList<>());
        mDataRecyclerview.setLayoutManager(mLayoutManager);
        mDataRecyclerview.setAdapter(myOrderAdapter);
        mDataRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the logged-out case acts: the tap opens QuickLoginAty.
                if(UserInfoManger.isLogin()){

                }else{
                    startActivity(QuickLoginAty.class,null);
                }



            }
        });

        myOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mDataRecyclerview != null) {
                    // targetPage is still 0 only when no page with data has arrived, for example
                    // when the first reply was empty, so paging ends instead of asking for more.
                    if (targetPage == 0) {
                        myOrderAdapter.loadMoreEnd();
                    } else {
                        // Example: with pageCount 10, after two non-empty pages targetPage is 2
                        // and this requests offset 20, the 21st order onward.
                        offset = targetPage * pageCount + 0;
                        doHttp(RetrofitUtils.createApi(OrderApi.class).myOrder(offset, pageCount, "", 0), 1);
                    }
                }
            }
        }, mDataRecyclerview);


        myOrderAdapter.setOnItemClick(new MyOrderAdapter.onItemClick() {
            @Override
            public void payClick(int pos, View view) {
                OrderPlant orderPlant = myOrderAdapter.getItem(pos);
                // A new popup is built on every pay tap and captures this order; its click
                // listener reads the payWay chosen inside the popup.
                mPopwindow = new RewritePopwindow(getActivity(), R.style.recharge_pay_dialog, orderPlant.getTotalFee(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // payWay 0 calls pay with a second argument of 1 and request code 3, the
                        // Alipay branch. payWay 1 calls it with 0 and code 2, the WXPay branch.
                        // Any other value does nothing and leaves the popup open.
                        switch (mPopwindow.payWay) {
                            //支付宝
                            case 0:
                                doHttp(RetrofitUtils.createApi(OrderApi.class).pay(orderPlant.getOrderNum(), 1), 3);
                                // Disables the tapped pay view, so a further tap on it cannot send
                                // another pay request.
                                view.setEnabled(false);
                                mPopwindow.dismiss();
                                break;
                            //微信
                            case 1:
                                doHttp(RetrofitUtils.createApi(OrderApi.class).pay(orderPlant.getOrderNum(), 0), 2);
                                view.setEnabled(false);
                                mPopwindow.dismiss();
                                break;

                            default:
                                break;
                        }
                    }
                });

                // The popup is shown only for orders whose status is 1; for any other status it is
                // built but never displayed.
                switch (orderPlant.getStatus()) {
                    case 1:
                        mPopwindow.show();
                        break;
                }


            }

            @Override
            public void Sign(OrderPlant orderPlant, int p_index, int pos, Goods goods) {

            }
        });


    }



    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(final String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {

            case 1:
                // Ends the pull-to-refresh animation for every list reply, whether it came from
                // initData, a refresh or load-more.
                mPtrFrame.refreshComplete();
                List<OrderPlant> list = AppJsonUtil.getArrayList(result, OrderPlant.class);
                // A missing or empty page means there are no orders at all when it is the first
                // page, so the empty view is shown. On a later page it means the end of the data,
                // so load-more stops.
                if (list == null || list.size() == 0) {
                    if (targetPage == 0) {
                        myOrderAdapter.setNewData(list);
                        setEmptyView(myOrderAdapter, null);
                    } else {
                        myOrderAdapter.loadMoreEnd();
                    }

                } else {
                    if (targetPage == 0) {
                        myOrderAdapter.setNewData(list);
                    } else {
                        myOrderAdapter.addDatas(list);
                    }
                    // Only non-empty pages are counted, so the next load-more offset skips exactly
                    // the orders already shown: after the first reply targetPage is 1 and the next
                    // offset is 10.
                    targetPage++;
                }
                // Clears the load-more footer's loading state when this reply answered a load-more
                // request.
                if (myOrderAdapter.isLoading()) {
                    myOrderAdapter.loadMoreComplete();
                }
                dismissLoadingContentDialog();
                break;
            case 2:

                // The reply's data object has a wxpay field holding the payment parameters as
                // JSON, which fastjson parses into WxParams.
                String s = AppJsonUtil.getString(result, "data");
                String wxpay = AppJsonUtil.getString(s.toString(), "wxpay");
                WxParams wxParams = JSON.parseObject(wxpay, WxParams.class);
                WXPay wxPay = new WXPay();
                // getSign also fills timeStamp and sign on wxParams, so the parameters handed to
                // pay carry the same timestamp that was signed.
                wxParams.setSign(getSign(wxParams));
                wxPay.pay(wxParams);


                break;
            case 3:


                // data holds an alipay field, and its string is passed unchanged to PayTask.payV2.
                final String s1 = AppJsonUtil.getString(result, "data");
                // 订单信息
                final String orderInfo =AppJsonUtil.getString(s1.toString(), "alipay");

                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the payment flow returns a result map. The map is
                        // posted to mHandler so it is handled on the handler's thread rather than
                        // on this worker thread.
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Log.i("msp", result.toString());

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();


                break;

        }
    }

    //微信支付
    private String getSign(WxParams req) {
        // The fields go in a fixed order (appid, partnerid, prepayid, package, noncestr,
        // timestamp) because genAppSign hashes them in list order, and a different order gives a
        // different sign.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.getAppid()));
        signParams.add(new BasicNameValuePair("partnerid", req.getMch_id()));
        signParams.add(new BasicNameValuePair("prepayid", req.getPrepay_id()));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("noncestr", req.getNonce_str()));
        // Seconds since the epoch: the milliseconds from Date divided by 1000 with the remainder
        // dropped, so 12345678 ms becomes 12345.
        req.timeStamp = String.valueOf(new Date().getTime() / 1000);
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

        // The sign is stored on req as well as returned.
        req.sign = genAppSign(signParams);
        return req.sign;
    }

    /**
     * Joins each pair as name=value& in list order, then appends key= and the API key, and returns
     * the uppercase MD5 of that text. With pairs a=1 and b=2, the hashed text is a=1&b=2&key=
     * followed by the key.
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
        sb.append("YOUR_WXPAY_API_KEY"); // 这里注意修改成自己的key

        return WXPay.md5Upper(sb.toString());
    }

    /**
     * what value that tags the Alipay result message; only mHandler checks it.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 in payRunnable, wrapped in PayResult to
                    // read its fields.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showToast("支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }

        ;
    };

}
