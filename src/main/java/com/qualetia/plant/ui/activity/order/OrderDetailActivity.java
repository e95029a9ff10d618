/*
 * Shows one order's detail screen and moves the order through its steps for whichever side is
 * viewing it. initData reads the order id and sends the detail request with code 1. onSuccess
 * routes every reply by that request code: 1 stores the parsed OrderPlant and fills the views and
 * status-specific buttons, 2 and 3 toast and close, and 4 and 5 start WeChat or Alipay payment.
 * Button clicks branch on the order status and on whether the logged-in user is the seller. The
 * shared orderPlant must be loaded before any click, and toastMsg is set just before a request so
 * the reply can show it.
 */
package com.qualetia.plant.ui.activity.order;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.CategorySpecification;
import com.qualetia.plant.domain.OrderPlant;
import com.qualetia.plant.http.OrderApi;
import com.qualetia.plant.ui.view.RewritePopwindow;
import com.qualetia.plant.ui.view.pickerView.MyOptionsPickerView;
import com.qualetia.plant.ui.view.pickerView.listener.OnDismissListener;
import com.qualetia.plant.util.AppJsonUtil;
import com.qualetia.plant.util.PayResult;
import com.qualetia.plant.view.PointProcessBar;
import com.qualetia.plant.wxapi.WXPay;
import com.qualetia.plant.wxapi.WxParams;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * ButterKnife binds the annotated fields below to the views of the layout returned by getLayoutId.
 */
public class OrderDetailActivity extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar mtoolbar;
    /**
     * 商品
     */
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.pic)
    SimpleDraweeView pic;
    @Bind(R.id.tv_pro_name)
    TextView tv_pro_name;
    @Bind(R.id.tv_pro_des)
    TextView tv_pro_des;
    @Bind(R.id.tv_pro_num)
    TextView tv_pro_num;
    @Bind(R.id.tv_pro_price)
    TextView tv_pro_price;
    @Bind(R.id.order_num)
    TextView order_num;
    @Bind(R.id.order_time)
    TextView order_time;
    @Bind(R.id.order_price)
    TextView order_price;
    @Bind(R.id.tv_other)
    TextView tv_other;
    @Bind(R.id.tv_mark)
    TextView tv_mark;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.user_phone)
    TextView user_phone;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.order_sure)
    TextView order_sure;
    @Bind(R.id.order_aplly)
    TextView order_apply;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData() {

        initToolbar(mtoolbar, "订单详情");

        orderId = getIntent().getExtras().getString("orderId");
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(OrderApi.class).orderInfo(orderId, MyOrderActivity.OrderType), 1);

        // The cancel reasons are appended on every call, so calling this again would duplicate
        // them in the picker.
        initReasonList();

    }
    /**
     * Empty until initData copies it from the intent; the ship, receipt and cancel requests send
     * this id.
     */
    private String orderId = "";
    /**
     * Null until the code 1 reply is parsed; initView, initstatus and btnClick all dereference it
     * without checking.
     */
    private OrderPlant orderPlant;

    private RewritePopwindow mPopwindow;
    /**
     * Fills the list of cancel reasons. The index the user picks in showCasefangshiDialog maps
     * back to the same index here, so order matters.
     */
    public void initReasonList(){

        list.add("我们已经线下交易了");
        list.add("价格谈不拢,不买了");
        list.add("买家没货了");
        list.add("其他原因");

    }
    /**
     * Chooses the seller or buyer branch by comparing the current user id with the seller's id,
     * then matches status 0 to 5, plus 9 for buyers. Each branch sets button labels, visibility
     * and the two note texts, updates the progress bar and returns. Visibility is only ever
     * switched off or on, never reset, so this assumes a freshly inflated layout. Any other status
     * leaves the layout defaults in place.
     */
    public void initstatus(){

        if (UserInfoManger.getUserId().equals(orderPlant.getSellerUser().getUserId())){
//            卖家
            if (orderPlant.getStatus()==0){

                // Only a seller with a new order (status 0) gets the accept button and the
                // price-edit icon.
                order_apply.setVisibility(View.VISIBLE);
                tvPriceEdit.setVisibility(View.VISIBLE);
                order_apply.setText("接受订单");
                order_sure.setText("取消订单");
                tvNote1.setText("等待卖家确认订单");
                tvNote2.setText("需要卖家确认单价，杂费，运费\\n您可以通过苗木之家催促卖家确认订单\\n打电话、聊天记录，可以作为交易纠纷的凭证\\n通过苗木之家在线交易，可以全程保障您的资金安全");
//            订单提交
                initJiedian(0);
                return;
            }

            if (orderPlant.getStatus()==1){
                order_apply.setVisibility(View.GONE);
                order_sure.setText("取消订单");
                tvNote1.setText("等待买家支付订单");
                tvNote2.setText("若您修改了单价，杂费或运费\\n请及时告知买家，修改价格需与买家协商达成共识\\n打电话、聊天记录，可以作为交易纠纷的凭证");
//            待支付
                initJiedian(1);

                return;
            }
            if (orderPlant.getStatus()==2){
                order_apply.setVisibility(View.GONE);
                order_sure.setText("去发货");
                tvNote1.setText("等待您发货");
                tvNote2.setText("发货前请仔细确认货品规格及数量，防止漏发，错发\\n若出现漏发，错发将由您负责赔偿哟\\n打电话、聊天记录，可以作为交易纠纷的凭证");
//            已支付
                initJiedian(2);

                return;
            }
            if (orderPlant.getStatus()==3){
                order_apply.setVisibility(View.GONE);
                order_sure.setText("确认收获");
                tvNote1.setText("等待买家确认收货");
                tvNote2.setText("到货请检查货物数量/规格/质量是否出现问题\\n若因卖家原因出现问题，平台将用卖家担保金赔偿您\\n若因物流配送给您造成损失，请联系物流赔偿\\n若您点击确认收货，即同意交易完成");
//            已发货
                initJiedian(3);

                return;
            }
            if (orderPlant.getStatus()==4){
                order_apply.setVisibility(View.GONE);
                order_sure.setText("催促发货");
                tvNote1.setText("等待平台审核后放款至卖家账户");
                tvNote2.setText("平台将联系您确认货物信息是否出现问题\\n若出现问题，平台将参与进行协商处理\\n若无问题，平台核实后将于7日内放款至卖家的账户");
//            已收货
                initJiedian(4);
                return;
            }
            if (orderPlant.getStatus()==5){
                order_apply.setVisibility(View.GONE);
                order_sure.setText("催促放款");
                tvNote1.setText("等待平台审核后放款至您的账户");
                tvNote2.setText("等待平台联系双方确认订单交易情况\\n若出现问题，平台将参与进行协商处理\\n若无问题，平台核实后将于7日内放款至您的账户");

                initJiedian(5);

                return;
            }
        }else {
//            买家
            if (orderPlant.getStatus()==0){

                order_apply.setVisibility(View.GONE);
                order_sure.setText("取消订单");
                tvNote1.setText("等待您确认订单");
                tvNote2.setText("请您修改确认货品单价以及杂费运费\\n您可以通过苗木之家与买家沟通采购意向\\n接受订单后，需按要求发货，不可轻易取消订单\\n打电话、聊天记录，可以作为交易纠纷的凭证");
//            订单提交
                initJiedian(0);
                return;
            }

            if (orderPlant.getStatus()==1){
                order_apply.setVisibility(View.GONE);
                order_sure.setText("立即支付");
                tvNote1.setText("等待您支付订单");
                tvNote2.setText("支付前请确认单价，杂费，运费\\n若价格与下单时价格不同，需与卖家确认价格后支付\\n打电话、聊天记录，可以作为交易纠纷的凭证\\n通过苗木之家在线交易，可以全程保障您的资金安全");
//            待支付
                initJiedian(1);

                return;
            }
            if (orderPlant.getStatus()==2){
                order_sure.setVisibility(View.VISIBLE);
                order_apply.setVisibility(View.GONE);
                order_sure.setText("催促发货");
                tvNote1.setText("等待卖家发货");
                tvNote2.setText("发货前可联系卖家确认价格/规格/数量，防止漏发/错发\\n卖家漏发/错发/故意降低质量，平台将用卖家担保金赔偿您的损失\\n打电话、聊天记录，可以作为交易纠纷的凭证\\n通过苗木之家在线交易，可以全程保障您的资金安全\"");
//            已支付
                initJiedian(2);

                return;
            }
            if (orderPlant.getStatus()==3){
                order_apply.setVisibility(View.GONE);
                order_sure.setText("确认收货");
                tvNote1.setText("等待您确认收货");
                tvNote2.setText("到货请检查货物数量/规格/质量是否出现问题\\n若因卖家原因出现问题，平台将用卖家担保金赔偿您\\n若因物流配送给您造成损失，请联系物流赔偿\\n若您点击确认收货，即同意交易完成");
//            已发货
                initJiedian(3);

                return;
            }
            if (orderPlant.getStatus()==4){
                order_sure.setVisibility(View.GONE);
                order_apply.setVisibility(View.GONE);
                tvNote1.setText("等待平台审核后放款至您的账户");
                tvNote2.setText("等待平台联系双方确认订单交易情况\\n若出现问题，平台将参与进行协商处理\\n若无问题，平台核实后将于7日内放款至您的账户");
//            已收货
                initJiedian(4);

                return;
            }
            if (orderPlant.getStatus()==5){
                order_sure.setVisibility(View.GONE);
                order_apply.setVisibility(View.GONE);
                tvNote1.setText("交易完成");
                tvNote2.setText("交易完成，平台已将金额发放至您的账户\\n通过苗木之家在线交易，可以全程保障您的资金安全\\n苗木之家祝您生意红红火火");

                initJiedian(5);

                return;
            }
            // Cancelled orders (status 9) are handled only on the buyer side; initJiedian(9) hides
            // the progress bar.
            if (orderPlant.getStatus()==9){
                order_sure.setText("删除订单");
                tvNote1.setText("订单已取消");
                tvNote2.setText("取消原因:"+orderPlant.getCancelReason());
                initJiedian(9);

                return;
            }
        }


    }
    /**
     * Reads only the first goods entry, so the goods list must be non-empty. Prices and fees are
     * shown with the yuan suffix appended.
     */
    public void initView(){

        shopName.setText(orderPlant.getSellerUser().getNickName()+"的店铺");
        // coverPic is a comma-separated list and only its first name is appended to the image
        // host. For example, "a.jpg,b.jpg" loads a.jpg.
        pic.setImageURI("http://plant-images.example/"+ Arrays.asList(orderPlant.getGoods().get(0).getCoverPic().split(",")).get(0));
        AppJsonUtil.getMyArrayList(orderPlant.getGoods().get(0).getGoodsSpecification(),CategorySpecification.class);
        tv_pro_name.setText(orderPlant.getGoods().get(0).getGoodsName());
        tv_pro_des.setText(getSpe(orderPlant.getGoods().get(0).getGoodsSpecification()));
        tv_pro_num.setText("x"+orderPlant.getGoods().get(0).getNum());
        tv_pro_price.setText("" + orderPlant.getGoods().get(0).getPrice());
        order_num.setText(orderPlant.getOrderNum());
        order_time.setText(orderPlant.getCreateTime());
        order_price.setText(orderPlant.getTotalPrice() + "元");
        tv_other.setText(orderPlant.getOtherFee() + "元");
        tv_mark.setText(orderPlant.getRemark());
        user_name.setText(orderPlant.getName());
        user_phone.setText(orderPlant.getPhone());
        tv_city.setText(orderPlant.getReceiverCity());
        tv_address.setText(orderPlant.getAddress());

    }

    /**
     * Parses the JSON spec array and joins each entry with a non-empty value as name:value
     * followed by a space, two newlines and a space. For example, entries height=2m and width=""
     * give "height:2m \n\n ". An empty or all-blank list gives "".
     */
    public String getSpe(String spe){
        String speString = "";
        List<CategorySpecification> list= AppJsonUtil.getMyArrayList(spe,CategorySpecification.class);
        for(CategorySpecification c : list){
            if(!TextUtils.isEmpty(c.getValue()))
                speString+=c.getSpecificationName()+":"+c.getValue()+" \n\n ";
        }
        return speString;
    }

    /**
     * Step progress bar that initJiedian drives.
     */
    @Bind(R.id.jiedian)
    PointProcessBar ls_shape;

    /**
     * Six fixed step labels; mindex holds the indices to mark. Status n marks steps 0 through n,
     * so status 2 marks {0,1,2}, but status 5 marks {0,1,2,3,5}. Status 9 hides the bar and any
     * unlisted status marks nothing, yet both still call show with an empty set.
     */
    public void initJiedian(int status) {
        List<String> list = new ArrayList<>();
        list.add("已下单");
        list.add("待确定");
        list.add("付款");
        list.add("发货");
        list.add("收货");
        list.add("收款");
        Set<Integer> mindex = new HashSet<>();

        if (status ==9){
            ls_shape.setVisibility(View.GONE);
        }else {
            switch (status){
                case 0:
                    mindex.add(0);
                    break;
                case 1:
                    mindex.add(0);
                    mindex.add(1);
                    break;
                case 2:
                    mindex.add(0);
                    mindex.add(1);
                    mindex.add(2);
                    break;
                case 3:
                    mindex.add(0);
                    mindex.add(1);
                    mindex.add(2);
                    mindex.add(3);
                    break;
                case 4:
                    mindex.add(0);
                    mindex.add(1);
                    mindex.add(2);
                    mindex.add(3);
                    mindex.add(4);
                    break;
                case 5:
                    mindex.add(0);
                    mindex.add(1);
                    mindex.add(2);
                    mindex.add(3);
                    mindex.add(5);
                    break;
            }
        }

        ls_shape.show(list, mindex);
    }

    /**
     * tv_price_edit is bound here but has no case below, so it reaches only super.btnClick.
     */
    @OnClick({R.id.order_aplly, R.id.order_sure, R.id.tv_price_edit})
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.order_sure:
                // For a new order, both seller and buyer open the same cancel-reason picker.
                if (orderPlant.getStatus() == 0) {

//            卖家
                    if (UserInfoManger.getUserId().equals(orderPlant.getSellerUser().getUserId())) {
//                        弹破：取消订单
                        showCasefangshiDialog(list);

//            买家
                    } else {
//                        弹破：取消订单
                        showCasefangshiDialog(list);
                    }
                }
//               买家支付
                if (orderPlant.getStatus() == 1) {
                    // Only the buyer can pay. The popup shows the total fee and reads
                    // mPopwindow.payWay when confirmed. Way 0 sends pay type 1 with request code 5
                    // (Alipay) and way 1 sends pay type 0 with code 4 (WeChat). The pay button is
                    // disabled so a second request cannot be sent; any other payWay does nothing.
                    if (!UserInfoManger.getUserId().equals(orderPlant.getSellerUser().getUserId())) {

                        toastMsg = "支付成功";
                        // The listener reads the mPopwindow field at click time, which is after
                        // this assignment has finished.
                        mPopwindow = new RewritePopwindow(this, R.style.recharge_pay_dialog, orderPlant.getTotalFee(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                switch (mPopwindow.payWay) {
                                    case 0://支付宝支付
                                        doHttp(RetrofitUtils.createApi(OrderApi.class).pay(orderPlant.getOrderNum(), 1), 5);
                                        order_sure.setEnabled(false); break;
                                    case 1://微信支付

                                        doHttp(RetrofitUtils.createApi(OrderApi.class).pay(orderPlant.getOrderNum(), 0), 4);
                                        order_sure.setEnabled(false); break;
                                }
                            }
                        });
                        mPopwindow.show();
                    }
                }
//               卖家发货
                if (orderPlant.getStatus() == 2) {

                    // Same call for both roles: flag 1 means the seller ships and flag 0 means the
                    // buyer urges shipping. Both replies come back as code 3, which toasts and
                    // closes the screen.
                    if (UserInfoManger.getUserId().equals(orderPlant.getSellerUser().getUserId())) {
//                        卖家
                        toastMsg = "发货成功";
                        doHttp(RetrofitUtils.createApi(OrderApi.class).orderShip(orderId, 1), 3);
                    } else {
//                        买家
                        toastMsg = "已经催促卖家发货,请耐心等候";
                        doHttp(RetrofitUtils.createApi(OrderApi.class).orderShip(orderId, 0), 3);
                    }
                }
//               买家收货
                if (orderPlant.getStatus() == 3) {
                    // Only the buyer may confirm receipt at status 3; a seller's click does
                    // nothing.
                    if (!UserInfoManger.getUserId().equals(orderPlant.getSellerUser().getUserId())) {
                        toastMsg = "确认收货";
                        doHttp(RetrofitUtils.createApi(OrderApi.class).OrderReceiving(orderId), 3);
                    }
                }
//              卖家确认放款
                if (orderPlant.getStatus() == 4) {
                }
//              用户确认放款
                if (orderPlant.getStatus() == 5) {
                }
                break;
//            接受订单
            case R.id.order_aplly:
                // This button is visible only to a seller with a status 0 order, as set in
                // initstatus, so this always accepts the order with flag 1.
                toastMsg = "接受订单";
                doHttp(RetrofitUtils.createApi(OrderApi.class).comfirmOrder(orderPlant.getOrderNum(),1), 3);
                break;
        }
    }

    /**
     * Shared by showPopupWindow and its button listeners, which dismiss it.
     */
    PopupWindow popupWindow;
    @Bind(R.id.ly)
    RelativeLayout ly;
    @Bind(R.id.tv_note1)
    TextView tvNote1;
    @Bind(R.id.tv_note2)
    TextView tvNote2;

    @Bind(R.id.tv_price_edit)
    ImageView tvPriceEdit;

    /**
     * Inflates the edit popup and pre-fills the given value, or shows a "please fill in" hint with
     * the title when the value is empty. The window is focusable so the EditText can take input.
     * Confirming only changes the displayed price; no request is sent.
     */
    private void showPopupWindow(final String title, final int pos, final String value) {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.view_pop_edit, null);
        TextView popTitle = (TextView) contentView.findViewById(R.id.pop_title);
        final EditText editText = (EditText) contentView.findViewById(R.id.pop_edit);
        TextView popSure = (TextView) contentView.findViewById(R.id.pop_sure);
        TextView popCancel = (TextView) contentView.findViewById(R.id.pop_cancel);
        popTitle.setText(title);
        if (TextUtils.isEmpty(value)) {
            editText.setHint("请填写" + title);
        } else {
            editText.setText(value);
        }

        popSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefixes the trimmed input with the yuan sign, so an input of "12" shows "￥12".
                tv_pro_price.setText("￥" + editText.getText().toString().trim());
                popupWindow.dismiss();
            }
        });
        popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });

        //1.构造一个PopupWindow，参数依次是加载的View，宽高
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // With outside touches off, the popup closes through its own buttons.
        popupWindow.setOutsideTouchable(false);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismiss path, including the back key, restores full window opacity.
                darkenBackground(1f);
            }
        });
        // Dims the activity window to 30% before the popup shows; the dismiss listener undoes it.
        darkenBackground(0.3f);
        popupWindow.showAtLocation(ly, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the whole activity window's alpha, so 1f is fully opaque. FLAG_DIM_BEHIND is added and
     * never cleared.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onNetChanged(boolean netMobile) {

    }


    /**
     * The click handlers set this message before sending a request, and onSuccess shows it for
     * codes 2 and 3; the latest assignment wins.
     */
    private String toastMsg = "";

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        switch (what) {
            case 1:
                // A reply that fails to parse leaves the views untouched, but the loading dialog
                // is still dismissed.
                orderPlant = AppJsonUtil.getObject(result, OrderPlant.class);
                if (orderPlant != null) {
                    initView();
                    initstatus();
                }
                dismissLoadingContentDialog();
                break;
            case 2:
                // Codes 2 (cancel) and 3 (accept, ship, urge, receipt) both close the screen after
                // the toast.
                showToast(toastMsg);finish();
                break;
            case 3:
                showToast(toastMsg);finish();
                break;
            case 4:
                // Reads the "data" field, then its "wxpay" field, into WxParams. The signature is
                // recomputed on the device by getSign before the WeChat call.
                WxParams wxParams = JSON.parseObject(AppJsonUtil.getString(AppJsonUtil.getString(result, "data").toString(), "wxpay"), WxParams.class);
                WXPay wxPay = new WXPay();//微信支付
                wxParams.setSign(getSign(wxParams));
                wxPay.pay(wxParams);
                break;
            case 5:
                // The "alipay" string inside "data" is the order info handed to the Alipay SDK.
                String orderInfo = AppJsonUtil.getString(AppJsonUtil.getString(result, "data").toString(), "alipay");
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
                // map is sent back to the main thread through mHandler as SDK_PAY_FLAG.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(OrderDetailActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Log.i("msp", result.toString());
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start(); break;
        }
    }


    /**
     * Message code for mHandler only; it is unrelated to the request codes in onSuccess.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Wraps the Alipay result map; only its status string decides which toast is
                    // shown.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                    } else {
                        showToast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the six signing pairs in a fixed order and stamps req.timeStamp with the current time
     * in whole seconds, so 1234567890123 ms becomes "1234567890". The same timestamp is signed and
     * stored on req, and the sign is stored on req and returned.
     */
    private String getSign(WxParams req ) {
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.getAppid()));
        signParams.add(new BasicNameValuePair("partnerid", req.getMch_id()));
        signParams.add(new BasicNameValuePair("prepayid", req.getPrepay_id()));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("noncestr", req.getNonce_str()));
        //获取时间戳
        req.timeStamp = String.valueOf(new Date().getTime() / 1000);
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
        req.sign = genAppSign(signParams);
        return  req.sign;
    }

    /**
     * Joins the pairs in list order as name=value&, then appends key= and the fixed key, and
     * returns the uppercase MD5. For example, [appid=a, partnerid=p] hashes
     * "appid=a&partnerid=p&key=" followed by the key.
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
        sb.append("YOUR_WECHAT_PAY_KEY");

        return  WXPay.md5Upper(sb.toString());
    }

    /**
     * Cancel reasons filled by initReasonList and passed to showCasefangshiDialog.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Replaced by a new picker each time the cancel dialog opens.
     */
    private MyOptionsPickerView pickerView;

    /**
     * Copies the reasons into a non-cyclic single-column picker. Confirming sends cancelOrder with
     * the chosen reason text under request code 2, whose reply toasts toastMsg and closes the
     * screen. The dismiss listener does nothing.
     */
    private void showCasefangshiDialog(List<String> list) {
        pickerView = new MyOptionsPickerView(this);
        pickerView.setTitle("取消原因");
        final ArrayList<String> types = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            types.add(list.get(i));
        }
        pickerView.setPicker(types);
        pickerView.setCyclic(false);
        //监听确定选择按钮
        pickerView.setOnoptionsSelectListener(new MyOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the index in the first column, and this list is the parameter, the
                // same object btnClick passes in.
                String type = list.get(options1);
                doHttp(RetrofitUtils.createApi(OrderApi.class).cancelOrder(orderId, type), 2);
            }
        });

        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });

        pickerView.show();
    }
}
