/*
 * Declares Retrofit calls for plant disease lookup and the question-and-comment feature. Every
 * path starts with a slash, so Retrofit resolves them from the host root rather than under a base
 * URL path.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DoctorApi {

    /**
     * Looks up results for one traitId.
     */
    @FormUrlEncoded
    @POST("/api/family/doctor/findEvil")
    Call<ResponseBody> findEvil(@Field("traitId") String traitId);

    /**
     * The int type selects what relevanceId refers to. Nothing here lists those values.
     */
    @FormUrlEncoded
    @POST("/api/family/doctor/find")
    Call<ResponseBody> find(@Field("type") int type, @Field("relevanceId") String relevanceId);

    /**
     * Fetches one disease by its id.
     */
    @FormUrlEncoded
    @POST("/api/disease/info")
    Call<ResponseBody> info(@Field("diseaseId") String diseaseId);

    /**
     * The Java parameter searchNane is sent as the form field "searchName". Here type is a String,
     * unlike the int type used by find.
     */
    @FormUrlEncoded
    @POST("/api/disease/search")
    Call<ResponseBody> search(@Field("searchName") String searchNane, @Field("type") String type, @Field("offset") int offset, @Field("limit") int limit);

    //获取用户问题列表
    @FormUrlEncoded
    @POST("/api/plantDoctor/question/getQuestions")
    Call<ResponseBody> getQuestions(@Field("offset") int offset, @Field("limit") int limit);

    //获取问题详情
    @FormUrlEncoded
    @POST("/api/plantDoctor/question/getQuestionDetail")
    Call<ResponseBody> getQuestionDetail(@Field("id") String id);

    //添加评论
    @FormUrlEncoded
    @POST("/api/plantDoctor/comment/addComment")
    Call<ResponseBody> addComment(@Field("content") String content, @Field("questionId") String questionId);
    //回复评论
    @FormUrlEncoded
    @POST("/api/plantDoctor/comment/addCommentReply")
    Call<ResponseBody> addCommentReply(@Field("content") String content, @Field("commentId") String commentId,@Field("replyUserId") String replyUserId);
}
