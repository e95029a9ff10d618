/*
 * Payment parameters parsed with fastjson from the server's reply and read by WXPay.pay: four
 * private fields behind getters named after their JSON keys, a numeric paymentId, and
 * packageValue, sign and timeStamp kept as public fields.
 */
package com.qualetia.plant.wxapi;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 服务器返回的微信支付参数(data.wxpay)
 */
public class WxParams {
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    /**
     * A primitive long, so it reads 0 when the reply has no paymentId.
     */
    private long paymentId;
    /**
     * Maps the JSON key "package" onto this field, since package is a Java keyword and cannot be a
     * field name.
     */
    @JSONField(name = "package")
    public String packageValue;
    /**
     * Public with a setter but no getter; WXPay reads it directly.
     */
    public String sign;
    /** 签名时的时间戳(秒)，随支付请求发出 */
    public String timeStamp;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * Sets the public sign field; nothing else happens here.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }
}
