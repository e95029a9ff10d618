/*
 * Shows a purchase summary for a membership or promotion service described by the launching
 * Intent, lets the user pick WeChat or Alipay, and starts payment. initData reads the extras and
 * fills the labels. btnClick tracks the chosen method in pay_type and, for a logged-in user, posts
 * a buyServices request whose request code decides which branch of onSuccess handles the reply.
 * The WeChat branch hands server-supplied parameters to WXPay, while the Alipay branch runs
 * PayTask on a worker thread and returns its result through mHandler for a toast.
 */
package com.qualetia.plant.ui.activity.services;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.http.MineApi;
import com.qualetia.plant.ui.login.QuickLoginAty;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.PayResult;
import com.qualetia.plant.wxapi.WXPay;
import com.qualetia.plant.wxapi.WxParams;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ServicesPayActivity extends BaseAty {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_dec)
    TextView tvDec;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.img_ali)
    ImageView imgAli;
    @Bind(R.id.img_weixin)
    ImageView imgWeixin;
    private String name;
    private String price;
    /**
     * Set from the WeChat response in onSuccess; stays 0 until a WeChat order has been returned.
     */
    private long   paymentId=0;
    private String servicesId;
    /**
     * 0 means WeChat and 1 Alipay; it picks both the channel string sent to buyServices and the
     * request code, 1 or 2.
     */
    private int    pay_type=0;
    private IWXAPI api;
    private String goodsId="";
    /**
     * Read from the extras and passed unchanged to buyServices.
     */
    private int type=0;
    /**
     * Message code the Alipay worker thread sets so handleMessage can recognise its result.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // TextUtils.equals accepts a null status, which then falls through to the
                    // failure toast.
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
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_services_pay;
    }

    @Override
    public void initData() {
        // Requires the launching Intent to carry extras, because getExtras() is dereferenced
        // directly; a missing int "type" reads as 0.
        name=getIntent().getExtras().getString("name");
        price=getIntent().getExtras().getString("price");
        servicesId=getIntent().getExtras().getString("servicesId");
        type=getIntent().getExtras().getInt("type");
        goodsId=getIntent().getExtras().getString("goodsId");
        initView(name);
        // Created and registered once per activity; onSuccess later asks it for the installed
        // WeChat client's supported API level.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",false);
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void requestData() {

    }
    @SuppressLint("ResourceType")
    public void initView(String name){
        if(name.equals("白银会员")){
            tvName.setText(name);
            tvPrice.setText("￥"+price+"元/年");
            tvDec.setText("你将购买:白银会员1年使用期限");
        }else if(name.equals("黄金会员")){
            tvName.setText(name);
            tvPrice.setText("￥"+price+"元/年");
            tvDec.setText("你将购买:黄金会员1年使用期限");
        }else if(name.equals("钻石会员")){
            tvName.setText(name);
            tvPrice.setText("￥"+price+"元/年");
            tvDec.setText("你将购买:钻石会员1年使用期限");
        }else if(name.equals("首页推广一次")){
            tvName.setText(name);
            tvPrice.setText("￥"+price+"元/年");
            tvDec.setText("你将购买:首页推广一次");
        }else if(name.equals("供求加急服务一次")){
            tvName.setText(name);
            tvPrice.setText("￥"+price+"元/年");
            tvDec.setText("你将购买:供求加急服务一次");
        }else if(name.equals("获取地图标注资格")){
            tvName.setText(name);
            tvPrice.setText("￥"+price+"元/年");
            tvDec.setText("你将购买获取地图标注资格");
        }else{
            tvName.setText("推广"+name);
            tvPrice.setText("￥"+price);
            tvDec.setText("热门推广,获得产品10倍曝光,购买天数:"+name);
        }
    }
    /**
     * Swaps the selected and unselected backgrounds of the two payment images: 0 marks WeChat
     * selected, 1 marks Alipay, and any other value changes nothing.
     */
    private void checkBg(int type){
       switch (type){
           case  0:
               this.imgAli.setBackgroundResource(R.mipmap.select_un);
               this.imgWeixin.setBackgroundResource(R.mipmap.good_is_select);
               break;
           case 1:
               this.imgWeixin.setBackgroundResource(R.mipmap.select_un);
               this.imgAli.setBackgroundResource(R.mipmap.good_is_select);
               break;
       }
    }
    @Override
    @OnClick({R.id.back, R.id.buy,R.id.img_ali,R.id.img_weixin})
    public void btnClick(View view) {
        // The base class handles each tap first.
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.img_weixin:
                this.pay_type=0;
                checkBg(pay_type);
                break;
            case R.id.img_ali:
                this.pay_type=1;
                checkBg(pay_type);
                break;
            case R.id.buy:
                // Without a login the user is sent to QuickLoginAty and no order is requested.
                if(!UserInfoManger.isLogin()){
                    startActivity(QuickLoginAty.class,null);
                    return;
                }
                // The second argument tells the server which channel to use, and the trailing
                // request code, 1 for WeChat and 2 for Alipay, is what onSuccess switches on.
                switch (pay_type){
                    case 0:
                        doHttp(RetrofitUtils.createApi(MineApi.class).buyServices(servicesId, "0", type,goodsId),1);                        break;
                    case 1:
                        doHttp(RetrofitUtils.createApi(MineApi.class).buyServices(servicesId, "1", type,goodsId),2);                        break;
                }
                break;
        }
    }

    @Override
    public void onNetChanged(boolean isConnected) {

    }
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // what is the request code that btnClick passed to doHttp.
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // Expects result to hold data.wxpay as a JSON object that maps onto WxParams.
                WxParams wxParams= JSON.parseObject(AppJsonUtil.getString(AppJsonUtil.getString(result, "data").toString(), "wxpay"), WxParams.class);
                WXPay wxPay=new WXPay();
                // The sign field is set to the literal MD5 before the parameters reach WXPay.pay.
                wxParams.setSign("MD5");
                wxPay.pay(wxParams);
                paymentId=wxParams.getPaymentId();
                if (api.getWXAppSupportAPI() >= 570425345) {
                }
                break;
            case 2:
                // The Alipay order string arrives ready-made from the server under data.alipay and
                // is passed to payV2 unchanged.
                String orderInfo=AppJsonUtil.getString(AppJsonUtil.getString(result, "data").toString(), "alipay");
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
                // result map goes back to mHandler as an SDK_PAY_FLAG message.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask  alipay   = new PayTask(ServicesPayActivity.this);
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
                break;
            }
    }
    /**
     * Adds six parameters in a fixed order, then stores the string from genAppSign in req.sign and
     * also returns it. The timestamp is milliseconds divided by 100, so 1,234,500 ms becomes
     * 12345.
     */
    private String getSign(WxParams req) {
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.getAppid()));
        signParams.add(new BasicNameValuePair("partnerid", req.getMch_id()));
        signParams.add(new BasicNameValuePair("prepayid",req.getPrepay_id()));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("noncestr", req.getNonce_str()));
        signParams.add(new BasicNameValuePair("timestamp", String.valueOf(new Date().getTime()/100)));
        req.sign = genAppSign(signParams);
        return req.sign;
    }
    /**
     * Joins each pair as name=value& in list order, then appends key= and a constant, so [a=1,
     * b=2] gives a=1&b=2&key=K. It then appends the text "sign str", a newline, a copy of that
     * string and two newlines to the same builder, so the returned value contains the joined
     * string twice.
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
        sb.append("YOUR_WX_API_KEY");
        String appSign=sb.toString();
        sb.append("sign str\n" + appSign + "\n\n");
        return sb.toString();
    }
}
