/*
 * Sends a WeChat payment request built from server-supplied WxParams, after checking that the
 * installed WeChat supports payment, and offers an MD5 helper that returns uppercase hex.
 */
package com.qualetia.plant.wxapi;

import android.widget.Toast;

import com.qualetia.plant.App;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;

/**
 * 调起微信支付
 */
public class WXPay {
    public void pay(WxParams params) {
        App app = App.getInstance();
        // The API object is created and registered with the appid from the server's parameters, so
        // each call uses whatever appid that order carries.
        IWXAPI api = WXAPIFactory.createWXAPI(app, params.getAppid(), false);
        api.registerApp(params.getAppid());
        // Below the required support level, which covers WeChat not being installed, it shows a
        // toast and sends nothing.
        if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            Toast.makeText(app, "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = params.getAppid();
        req.partnerId = params.getMch_id();
        req.prepayId = params.getPrepay_id();
        req.nonceStr = params.getNonce_str();
        // A missing timeStamp falls back to the current epoch seconds, e.g. 12345678 ms gives
        // "12345".
        req.timeStamp = params.timeStamp == null ? String.valueOf(System.currentTimeMillis() / 1000) : params.timeStamp;
        req.packageValue = params.packageValue;
        // The sign is passed through as received; this method computes none.
        req.sign = params.sign;
        // The payment result does not come back here; sendReq only hands the request over.
        api.sendReq(req);
    }

    /** 微信支付签名: 参数串的MD5，大写十六进制 */
    public static String md5Upper(String s) {
        try {
            // Hashes the UTF-8 bytes of the whole string.
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255, e.g. -1 becomes 255 and prints
                // "FF", so each byte gives two digits and the result is 32 characters.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Checked exceptions from the digest lookup and encoding are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
