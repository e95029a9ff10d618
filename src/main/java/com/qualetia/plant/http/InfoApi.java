/*
 * Retrofit service that publishes an info item, fetches one by infoId, posts a comment reply and
 * pages a list by infoId. Every call is form-encoded and hands back the raw body for the caller to
 * parse.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InfoApi {

    @FormUrlEncoded
    @POST("api/auth/publishInfo")
    Call<ResponseBody> publishInfo(@Field("merchantId") String merchantId, @Field("infoCategoryId") String infoCategoryId,
                                   @Field("title") String title, @Field("coverPic") String coverPic, @Field("content") String content);

    @FormUrlEncoded
    @POST("api/index/queryRecommendInfo")
    Call<ResponseBody> queryRecommendInfo(@Field("infoId") String infoId, @Field("userId") String userId);

    /**
     * The parameter formUserId goes out as fromUserId. MineApi.replyInfoComment posts to the same
     * path but takes toUserId before fromUserId, so positional arguments differ between the two.
     */
    @FormUrlEncoded
    @POST("api/auth/replyInfoComment")
    Call<ResponseBody> replyInfoComment(@Field("informationId") String informationId, @Field("parentCommentId") String
            parentCommentId, @Field("fromUserId") String formUserId, @Field("toUserId") String toUserId, @Field("details") String details);

    @FormUrlEncoded
    @POST("api/discuss/queryNominateList")
    Call<ResponseBody> queryNominateList(@Field("infoId") String infoId, @Field("offset") int offset, @Field("limit") int limit);
}
