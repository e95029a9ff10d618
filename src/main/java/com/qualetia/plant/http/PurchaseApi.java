package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 采购Api
 */
public interface PurchaseApi {
    // 发布求购
    @FormUrlEncoded
    @POST("api/auth/issuePurchase")
    Call<ResponseBody> issuePurchase(
            @Field("purchaseAgent") String purchaseAgent,
            @Field("demandAnent") String demandAnent,
            @Field("district") String district,
            @Field("plantName") String plantName,
            @Field("specification") String specification,
            @Field("quantity") String quantity,
            @Field("expireTime") String expireTime,
            @Field("demandContent") String demandContent
            , @Field("type") int type
    );

    // 发布求购
    @FormUrlEncoded
    @POST("api/auth/issuePurchase")
    Call<ResponseBody> issueGongPurchase(
            @Field("purchaseAgent") String purchaseAgent,
            @Field("demandAnent") String demandAnent,
            @Field("district") String district,
            @Field("plantName") String plantName,
            @Field("specification") String specification,
            @Field("quantity") String quantity,
            @Field("demandContent") String demandContent,
            @Field("type") int type
            , @Field("coverPic") String coverPic
            , @Field("price") String price
    );

    // 发布报价
    @FormUrlEncoded
    @POST("api/auth/quotePurchase")
    Call<ResponseBody> quotePurchase(
            @Field("purchaseId") String purchaseId,
            @Field("quoteAgent") String quoteAgent,
            @Field("deliveredPrice") String deliveredPrice,
            @Field("truckPrice") String truckPrice,
            @Field("sourceAddress") String sourceAddress,
            @Field("explain") String explain
            , @Field("coverPic") String coverPic
    );

    //  采购列表
    @FormUrlEncoded
    @POST("api/purchase/purchaseList")
    Call<ResponseBody> purchaseList(
            @Field("offset") int offset,
            @Field("limit") int limit,
            @Field("status") int status,
            @Field("type") int type,
            @Field("parentId") String parentId// 上级品种ID
            , @Field("plantName") String plantName// 品种名称
    );

    // 热门采购列表
    @FormUrlEncoded
    @POST("api/purchase/purchaseList")
    Call<ResponseBody> purchaseHotList(
            @Field("offset") int offset,
            @Field("limit") int limit,
            @Field("isTop") int isTop,
            @Field("parentId") String parentId
    );


    //  查询规格
    @FormUrlEncoded
    @POST("api/purchase/querySpecification")
    Call<ResponseBody> querySpecification(
            @Field("plantId") String plantId
    );

    //  查询品种名称
    @FormUrlEncoded
    @POST("api/purchase/queryVarietyName")
    Call<ResponseBody> queryVarietyName(
            @Field("plantName") String plantName,
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    //  查询我的求购
    @FormUrlEncoded
    @POST("api/auth/quote/myQuote")
    Call<ResponseBody> queryMyPurchase(
            @Field("userId") String userId,
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    //  查询我的求购报价
    @FormUrlEncoded
    @POST("api/auth/queryMyPurchaseRate")
    Call<ResponseBody> queryMyPurchaseRate(
            @Field("quoteAgent") String quoteAgent,
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    //  查询采购信息
    @FormUrlEncoded
    @POST("api/auth/queryPurchaseInfo")
    Call<ResponseBody> queryPurchaseInfo(
            @Field("purchaseId") String purchaseId
    );

}
