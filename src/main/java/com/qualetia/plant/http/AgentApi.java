/*
 * Declares the Retrofit calls for agent features. It covers listing official categories and goods,
 * adding and removing goods, and reading an agent's goods and their categories. It also covers
 * invites, balance and its log, cash-out and the agent's own orders. Every call is a form-encoded
 * POST returning the raw ResponseBody. Paged calls take offset and limit.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AgentApi {
    /**
     * Lists official goods filtered by the given categoryId.
     */
    @FormUrlEncoded
    @POST("api/auth/agent/officialGoods")
    Call<ResponseBody> officialGoods(@Field("categoryId") String categoryId);

    /**
     * addGoods and deleteGoods identify the item only by goodsId.
     */
    @FormUrlEncoded
    @POST("api/auth/agent/addGoods")
    Call<ResponseBody> addGoods(@Field("goodsId") String goodsId);

    @FormUrlEncoded
    @POST("api/auth/agent/officialCategory")
    Call<ResponseBody> officialCategory(@Field("userId") String userId);

    /**
     * Needs both the agentId and the categoryId. The categories can be obtained from
     * agentGoodsCategory for the same agentId.
     */
    @FormUrlEncoded
    @POST("api/auth/agent/agentGoods")
    Call<ResponseBody> agentGoods(@Field("agentId") String agentId, @Field("categoryId") String categoryId);

    @FormUrlEncoded
    @POST("api/auth/agent/deleteGoods")
    Call<ResponseBody> deleteGoods(@Field("goodsId") String goodsId);

    @FormUrlEncoded
    @POST("api/auth/agent/invite")
    Call<ResponseBody> agentInvite(@Field("offset") int offset, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api/auth/agent/info")
    Call<ResponseBody> agentInfo(@Field("userId") String userId);

    /**
     * Unlike the other agent calls, this path is under api/invite rather than api/auth/agent.
     */
    @FormUrlEncoded
    @POST("api/invite/getInviteCode")
    Call<ResponseBody> getInviteCode(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/auth/agent/balance")
    Call<ResponseBody> balance(@Field("userId") String userId);

    /**
     * The time filter is sent as free text. Nothing here defines or checks its format.
     */
    @FormUrlEncoded
    @POST("api/auth/agent/balanceLog")
    Call<ResponseBody> balanceLog(@Field("time") String time, @Field("offset") int offset, @Field("limit") int limit);

    /**
     * The amount is sent as a string, so any formatting or validation must happen before this
     * call.
     */
    @FormUrlEncoded
    @POST("api/auth/agent/cashout")
    Call<ResponseBody> cashout(@Field("userBankId") String userBankId, @Field("balance") String balance);

    @FormUrlEncoded
    @POST("api/auth/agent/agentGoodsCategory")
    Call<ResponseBody> agentGoodsCategory(@Field("agentId") String agentId);

    /**
     * Here status is a String form field, while offset and limit are ints.
     */
    @FormUrlEncoded
    @POST("api/auth/agent/ownOrder")
    Call<ResponseBody> agentOwnOrder(@Field("offset") int offset, @Field("limit") int limit, @Field("status") String status);

    /**
     * This call is grouped with the agent calls but posts to the api/ad/courtyard path.
     */
    @FormUrlEncoded
    @POST("api/ad/courtyard")
    Call<ResponseBody> courtyard(@Field("userId") String userId);
}
