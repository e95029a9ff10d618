package com.qualetia.plant.wxapi;

import android.widget.Toast;

import com.qualetia.plant.App;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 调起微信支付
 */
public class WXPay {
    public void pay(WxParams params) {
        App app = App.getInstance();
        IWXAPI api = WXAPIFactory.createWXAPI(app, params.getAppid(), false);
        api.registerApp(params.getAppid());
        if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            Toast.makeText(app, "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = params.getAppid();
        req.partnerId = params.getMch_id();
        req.prepayId = params.getPrepay_id();
        req.nonceStr = params.getNonce_str();
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = params.packageValue;
        req.sign = params.sign;
        api.sendReq(req);
    }
}
