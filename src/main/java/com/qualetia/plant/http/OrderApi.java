/*
 * Retrofit service for ordering goods, paying, tracking and shipping orders, buying courtyard
 * services and recharging. Each method builds a form-encoded POST whose unparsed body the caller
 * reads. Retrofit writes every argument as text, with ints in decimal, and skips any null String.
 */
package com.qualetia.plant.http;

import java.math.BigDecimal;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderApi {
    /**
     * goodsList is a single String field, so the caller must serialise the whole item list into it
     * beforehand.
     */
    @FormUrlEncoded
    @POST("api/auth/order/add")
    Call<ResponseBody> order(@Field("addressId") String addressId,
                             @Field("arrivalTime") String arrivalTime,
                             @Field("buyerId") String buyerId,
                             @Field("goodsList") String goodsList,
                             @Field("remark") String remark,
                             @Field("sellerId") String sellerId);


    /**
     * All eight values are Strings, so a null one, such as sellerCode, drops that key from the
     * form.
     */
    @FormUrlEncoded
    @POST("api/auth/vip/buyServicesForCourtyard")
    Call<ResponseBody> buyServicesForCourtyard(
            @Field("servicesId") String servicesId,
            @Field("payType") String payType,
            @Field("phone") String phone,
            @Field("address") String address,
            @Field("name") String name,
            @Field("sellerCode") String sellerCode,
            @Field("districtId") String districtId,
            @Field("courtyardType") String courtyardType
    );


    @FormUrlEncoded
    @POST(" api/auth/order/comfirmOrder")
    Call<ResponseBody> comfirmOrder(@Field("orderNum") String orderNum, @Field("payType") int payType);

    @FormUrlEncoded
    @POST("api/auth/order/cancelOrder")
    Call<ResponseBody> cancelOrder(@Field("orderId") String orderId, @Field("cancelReason") String cancelReason);

    /**
     * pay and query are keyed by orderNum, while the cancel, delete, detail, receiving and ship
     * calls are keyed by orderId.
     */
    @FormUrlEncoded
    @POST("api/auth/order/pay")
    Call<ResponseBody> pay(@Field("orderNum") String orderNum, @Field("payType") int payType);

    @FormUrlEncoded
    @POST("api/auth/order/query")
    Call<ResponseBody> query(@Field("orderNum") String orderNum, @Field("payType") int payType);

    /**
     * status is a String, so passing null leaves it out. orderType is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("api/auth/order/myOrder")
    Call<ResponseBody> myOrder(@Field("offset") int offset, @Field("limit") int limit, @Field("status") String status, @Field("orderType") int orderType);

    @FormUrlEncoded
    @POST("api/auth/order/deleteOrder")
    Call<ResponseBody> deleteOrder(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("api/auth/order/orderInfo")
    Call<ResponseBody> orderInfo(@Field("orderId") String orderId, @Field("orderType") int orderType);

    @FormUrlEncoded
    @POST("api/auth/order/OrderReceiving")
    Call<ResponseBody> OrderReceiving(@Field("orderId") String orderId);

    /**
     * Acts on one orderItemId, whereas OrderReceiving above takes the whole orderId.
     */
    @FormUrlEncoded
    @POST("api/auth/order/receiving")
    Call<ResponseBody> receiving(@Field("orderItemId") String orderItemId);

    @FormUrlEncoded
    @POST("api/auth/order/orderShip")
    Call<ResponseBody> orderShip(@Field("orderId") String orderId, @Field("orderType") int type);

    /**
     * Unless a registered converter overrides it, Retrofit writes the BigDecimal with toString. So
     * new BigDecimal("10.50") goes out as money=10.50, keeping its trailing zero.
     */
    @FormUrlEncoded
    @POST("api/index/pay")
    Call<ResponseBody> wechatrecharge(@Field("money") BigDecimal money);

    @FormUrlEncoded
    @POST("api/auth/vip/myCourtyardOrder")
    Call<ResponseBody> myServicesOrder(@Field("userId") String userId);

    /**
     * Pays a service order by serviceOrderId, the same key confirmReceipt takes.
     */
    @FormUrlEncoded
    @POST("api/auth/vip/payForServiceOrder")
    Call<ResponseBody> payForServiceOrder(@Field("serviceOrderId") String serviceOrderId, @Field("payType") int payType);

    /**
     * 确认完成
     */
    @FormUrlEncoded
    @POST("api/auth/vip/confirmReceipt")
    Call<ResponseBody> confirmReceipt(@Field("serviceOrderId") String serviceOrderId);
}
