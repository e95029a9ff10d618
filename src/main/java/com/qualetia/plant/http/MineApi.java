/*
 * Retrofit service for the personal centre: profile, follows, fans, favourites, own posts,
 * history, paid services, sign-in and gardens. Each method builds a form-encoded POST returning
 * the raw ResponseBody. Nothing is sent until the caller executes or enqueues the Call. A null
 * String argument makes Retrofit leave that key out of the form.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MineApi {
    @FormUrlEncoded
    @POST("api/auth/personalCenter")
    Call<ResponseBody> personalCenter(@Field("userId") String userId);

    /**
     * attentionerId is sent as userId and fansId as toUserId, so argument order decides who
     * follows whom.
     */
    @FormUrlEncoded
    @POST("api/auth/attention")
    Call<ResponseBody> attention(@Field("userId") String attentionerId, @Field("toUserId") String fansId);

    /**
     * Passing null for gardenPlantId omits that key from the form, while the int paging fields are
     * always sent.
     */
    @FormUrlEncoded
    @POST("api/auth/queryMyCircleList")
    Call<ResponseBody> queryMyCircleList(@Field("userId") String userId, @Field("offset") int offset, @Field("limit") int limit, @Field("gardenPlantId") String gardenPlantId);

    /**
     * sex is written as decimal text, for example sex=1. An int cannot be left out the way a null
     * String can.
     */
    @FormUrlEncoded
    @POST("api/auth/modifyUserInfo")
    Call<ResponseBody> modifyUserInfo(@Field("userId") String userId, @Field("nickName") String nickName, @Field("sex") int sex, @Field("headPic") String headPic);

    @FormUrlEncoded
    @POST("api/auth/queryMyAttent")
    Call<ResponseBody> queryMyAttent(@Field("userId") String userId, @Field("offset") int offset, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api/auth/queryMyfans")
    Call<ResponseBody> queryMyfans(@Field("userId") String userId, @Field("offset") int offset, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api/auth/queryCategory")
    Call<ResponseBody> queryCategory(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/auth/enshrineList")
    Call<ResponseBody> enshrineList(@Field("infoCategoryId") String infoCategoryId, @Field("offset") int offset, @Field("limit") int limit, @Field("userId") String userId, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/auth/deleteOwnerCircle")
    Call<ResponseBody> deleteOwnerCircle(@Field("bbsId") String bbsId);

    @FormUrlEncoded
    @POST("api/auth/enshrine")
    Call<ResponseBody> enshrine(@Field("userId") String userId, @Field("relationId") String relationId, @Field("type") int type);

    /**
     * This posts to the same path as InfoApi.replyInfoComment, but here toUserId comes before
     * fromUserId. Copying call sites between the two interfaces therefore swaps sender and
     * recipient.
     */
    @FormUrlEncoded
    @POST("api/auth/replyInfoComment")
    Call<ResponseBody> replyInfoComment(@Field("informationId") String informationId,@Field("parentCommentId") String parentCommentId,
                                    @Field("toUserId") String toUserId,@Field("fromUserId") String fromUserId, @Field("details") String details);


    @FormUrlEncoded
    @POST("api/auth/browserHistory")
    Call<ResponseBody> browserHistory(@Field("userId") String userId,@Field("offset") int offset, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api/vip/services")
    Call<ResponseBody> services(@Field("userId") String userId, @Field("type") String type);

    /**
     * The int argument type is sent under the key serveType.
     */
    @FormUrlEncoded
    @POST("api/auth/vip/buyServices")
    Call<ResponseBody> buyServices(@Field("servicesId") String servicesId, @Field("payType") String payType,@Field("serveType") int type,@Field("goodsId") String goodsId);

    /**
     * Posts to the courtyard info-list path, whatever the method name suggests.
     */
    @FormUrlEncoded
    @POST("api/courtyard/infoList")
    Call<ResponseBody> mealList(@Field("servicesId") String servicesId);

    @FormUrlEncoded
    @POST("api/auth/task/sign")
    Call<ResponseBody> sign(@Field("userId") String userId);

    /**
     * Only the two paging fields are sent, with no userId.
     */
    @FormUrlEncoded
    @POST("api/auth/garden/list")
    Call<ResponseBody> gardenList(@Field("offset") int offset, @Field("limit") int limit);


}
