/*
 * Retrofit service for circle posts: paging the list, publishing, paging one post's detail by
 * bbsId, praising, replying and fetching hot topics. Each call is a form-encoded POST returning a
 * raw ResponseBody.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PlantBBSApi {

    /**
     * moodTagId is sent under the key topicId, and a null value omits that filter.
     */
    @FormUrlEncoded
    @POST("api/circle/queryCircleList")
    Call<ResponseBody> queryCircleList(@Field("offset") int offset, @Field("limit") int limit,@Field("uuid") String uuid,@Field("topicId") String moodTagId);


    /**
     * videoUrl goes out as coverPic. topicIds is one String, so several topic ids would have to be
     * joined by the caller before the call.
     */
    @FormUrlEncoded
    @POST("api/auth/issueCircle")
    Call<ResponseBody> issueCircle(@Field("userId") String userId,
                                   @Field("content") String content,
                                   @Field("coverPic") String videoUrl,
                                   @Field("location") String location,
                                   @Field("topicIds") String topicIds,
                                   @Field("gardenPlantId") String gardenPlantId
    );


    @FormUrlEncoded
    @POST("api/circle/queryCircleInfo")
    Call<ResponseBody> queryCircleInfo(@Field("bbsId") String bbsId,@Field("offset") int offset, @Field("limit") int limit);


    @FormUrlEncoded
    @POST("api/auth/praiseCircle")
    Call<ResponseBody> praiseCircle(@Field("bbsId") String bbsId, @Field("userId") String userId);


    /**
     * Argument order is fromUserId then toUserId, matching InfoApi.replyInfoComment rather than
     * MineApi's version.
     */
    @FormUrlEncoded
    @POST("api/auth/replyComment")
    Call<ResponseBody> replyComment(@Field("bbsId") String bbsId, @Field("parentCommentId") String parentCommentId,
                                    @Field("fromUserId") String fromUserId, @Field("toUserId") String toUserId,
                                    @Field("details") String details);
    /**
     * 热门话题
     */
    @FormUrlEncoded
    @POST("api/circleTopic/hot")
    Call<ResponseBody> hotTopic(@Field("userId") String userId);

}
