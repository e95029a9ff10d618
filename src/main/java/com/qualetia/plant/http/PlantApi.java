/*
 * Retrofit service for the plant catalogue and the trading side: category and encyclopedia
 * lookups, purchase requests, merchant profiles, listing and editing goods, quotes and searches.
 * Every method builds a form-encoded POST and returns an unstarted Call of raw ResponseBody.
 * Parsing, threading and closing the body are left to the caller. The order of @POST and
 * @FormUrlEncoded on a method has no effect. Some paths are shared: the hit purchase list has two
 * overloads here and a third in HomeApi. Any null String argument is left out of the form rather
 * than sent blank.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PlantApi {
    /**
     * 分类列表
     *
     * @param parentCategoryId 父级分类id
     * @param purposeClasslyId 用途分类
     * @param fitClasslyId     适用分类
     */
    @POST("api/plant/queryCategoryPlantList")
    @FormUrlEncoded
    Call<ResponseBody> queryCategoryPlantList(@Field("parentCategoryId") String parentCategoryId,
                                              @Field("purposeClasslyId") String purposeClasslyId,
                                              @Field("fitClasslyId") String fitClasslyId,
                                              @Field("offset") int offset,
                                              @Field("limit") int limit);


    /**
     * 植物百科信息
     *
     * @param plantId
     * @param userId
     */
    @POST("api/plant/queryPlantInfo")
    @FormUrlEncoded
    Call<ResponseBody> queryPlantInfo(@Field("plantId") String plantId,
                                      @Field("userId") String userId);


    /**
     * 发布求购
     */
    @FormUrlEncoded
    @POST("api/auth/new/addPurchase")
    Call<ResponseBody> addPurchase(@Field("purchaseName") String purchaseName,
                                   @Field("plantId") String plantId,
                                   @Field("categoryId") String categoryId,
                                   @Field("purchaseSpecification") String purchaseSpecification,
                                   @Field("priceDown") String priceDown,
                                   @Field("priceUp") String priceUp,
                                   @Field("purchaseNum") String purchaseNum,
                                   @Field("remark") String remark,
                                   @Field("purchaseDistrict") String purchaseDistrict,
                                   @Field("district") String district,
                                   @Field("expirationTime") String expirationTime,
                                   @Field("coverPic") String coverPic);

    /**
     * All eleven values are Strings, lat and lng included, so coordinates travel as whatever text
     * the caller formats. Any null value is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/auth/new/saveMerchantInfo")
    Call<ResponseBody> saveMerchantInfo(@Field("companyName") String companyName,
                                        @Field("district") String district,
                                        @Field("lat") String lat,
                                        @Field("lng") String lng,
                                        @Field("mainProduct") String mainProduct,
                                        @Field("wechat") String wechat,
                                        @Field("qq") String qq,
                                        @Field("email") String email,
                                        @Field("houseofhello") String houseofhello,
                                        @Field("strength") String strength,
                                        @Field("pic") String pic);


    /**
     * With a null parentId Retrofit omits the only field, so the POST goes out with an empty form
     * body.
     */
    @FormUrlEncoded
    @POST("api/district/getDistictList")
    Call<ResponseBody> getDistictList(@Field("parentId") String parentId);


    /**
     * 规格列表
     *
     * @param plantId
     */
    @POST("api/plant/specificationCategory")
    @FormUrlEncoded
    Call<ResponseBody> specificationCategory(@Field("plantId") String plantId);


    /**
     * 比较商家植物价格信息
     *
     * @param plantSkuId
     */
    @POST("api/plant/queryMerchantPlantInfo")
    @FormUrlEncoded
    Call<ResponseBody> queryMerchantPlantInfo(@Field("plantSkuId") String plantSkuId);


    /**
     * 商家底部导航
     *
     * @param merchantId
     */
    @POST("api/plant/queryMerchantVarietyInfo")
    @FormUrlEncoded
    Call<ResponseBody> queryMerchantVarietyInfo(@Field("merchantId") String merchantId);


    /**
     * 园艺指导底部植物列表
     *
     * @param plantId
     */
    @POST("api/plant/queryGuidePlantInfo")
    @FormUrlEncoded
    Call<ResponseBody> queryGuidePlantInfo(@Field("plantId") String plantId,
                                           @Field("offset") int offset,
                                           @Field("limit") int limit);

    /**
     * 首页分类
     *
     * @param userId
     */
    @POST("api/new/category")
    @FormUrlEncoded
    Call<ResponseBody> category(@Field("userId") String userId);


    /**
     * 首页分类-植物列表
     *
     * @param categoryId
     */
    @POST("api/new/categoryPlantList")
    @FormUrlEncoded
    Call<ResponseBody> categoryPlantList(@Field("categoryId") String categoryId);

    /**
     * Sends userId as its only field.
     */
    @POST("api/new/share")
    @FormUrlEncoded
    Call<ResponseBody> share(@Field("userId") String userId);


    /**
     * Posts to the purchase list path and sends the int type as requestType. Null searchStr,
     * district, categoryId or plantId filters are dropped from the form.
     */
    @POST("api/new/purchaseList")
    @FormUrlEncoded
    Call<ResponseBody> supplyList(@Field("searchStr") String searchStr, @Field("district") String district, @Field("categoryId") String categoryId, @Field("plantId") String plantId, @Field("offset") int offset, @Field("limit") int limit, @Field("requestType") int type);


    /**
     * Sends the same single userId field as merchantInformation below but to a different path, so
     * the two calls are not interchangeable.
     */
    @POST("api/new/merchantInfo")
    @FormUrlEncoded
    Call<ResponseBody> merchantInfo(@Field("userId") String userId);

    @POST("api/new/merchantInformation")
    @FormUrlEncoded
    Call<ResponseBody> merchantInformation(@Field("userId") String userId);


    @POST("api/new/goodsInfo")
    @FormUrlEncoded
    Call<ResponseBody> goodsInfo(@Field("goodsId") String goodsId);


    /**
     * Pages one merchant's purchases by userId. A null searchStr removes the search key, while
     * offset and limit are always sent.
     */
    @POST("api/new/merchantPurchase")
    @FormUrlEncoded
    Call<ResponseBody> merchantPurchase(@Field("userId") String userId, @Field("searchStr") String searchStr, @Field("offset") int offset, @Field("limit") int limit);

    /**
     * Keyed by categoryId, unlike specificationCategory above, which is keyed by plantId.
     */
    @POST("api/new/categorySpecification")
    @FormUrlEncoded
    Call<ResponseBody> categorySpecification(@Field("categoryId") String categoryId);


    /**
     * This overload sends only offset and limit. The overload further down adds a leading userId,
     * and Java picks between them by argument count and types.
     */
    @POST("api/new/hitPurchaseList")
    @FormUrlEncoded
    Call<ResponseBody> hitPurchaseList(@Field("offset") int offset, @Field("limit") int limit);

    @POST("api/new/hotSearchStr")
    @FormUrlEncoded
    Call<ResponseBody> hotSearchStr(@Field("userId") String userId);


    /**
     * Specification, price and quantity go out as caller-formatted Strings, not numbers. coverPic
     * is a single text field.
     */
    @POST("api/auth/new/addGoods")
    @FormUrlEncoded
    Call<ResponseBody> addGoods(@Field("plantName") String plantName,
                                @Field("plantId") String plantId,
                                @Field("categoryId") String categoryId,
                                @Field("goodsSpecification") String goodsSpecification,
                                @Field("goodsPrice") String goodsPrice,
                                @Field("goodsNum") String goodsNum,
                                @Field("goodsRemark") String goodsRemark,
                                @Field("districtId") String districtId,
                                @Field("coverPic") String coverPic);

    /**
     * Sends goodsId as its only field.
     */
    @POST("api/auth/new/updateTimeForGoods")
    @FormUrlEncoded
    Call<ResponseBody> updateTimeForGoods(@Field("goodsId") String goodsId);

    /**
     * The goods key here is named id, not goodsId as in the status, delete and hit calls below.
     * Unlike addGoods, it sends no plantName, plantId or categoryId.
     */
    @POST("api/auth/new/updateGoods")
    @FormUrlEncoded
    Call<ResponseBody> updateGoods(@Field("id") String id,
                                   @Field("goodsSpecification") String goodsSpecification,
                                   @Field("goodsPrice") String goodsPrice,
                                   @Field("goodsNum") String goodsNum,
                                   @Field("goodsRemark") String goodsRemark,
                                   @Field("districtId") String districtId,
                                   @Field("coverPic") String coverPic);


    /**
     * The Java parameter id goes out as goodsId. status is an int and is always sent.
     */
    @POST("api/auth/new/updateGoodsStatus")
    @FormUrlEncoded
    Call<ResponseBody> updateGoodsStatus(@Field("goodsId") String id, @Field("status") int status);

    /**
     * Keyed by goodsId, like updateTimeForGoods, updateGoodsStatus and setHitGoods.
     */
    @POST("api/auth/new/deleteGoods")
    @FormUrlEncoded
    Call<ResponseBody> deleteGoods(@Field("goodsId") String id);

    @POST("api/auth/new/setHitGoods")
    @FormUrlEncoded
    Call<ResponseBody> setHitGoods(@Field("goodsId") String id);


    @POST("api/auth/queryGaranteeStatus")
    @FormUrlEncoded
    Call<ResponseBody> queryGaranteeStatus(@Field("userId") String userId);

    /**
     * The int type is always sent alongside userId. Compare queryIdentityAuth, which sends userId
     * alone.
     */
    @POST("api/auth/queryIdentityMerchant")
    @FormUrlEncoded
    Call<ResponseBody> queryIdentityMerchant(@Field("userId") String userId, @Field("type") int type);

    @POST("api/auth/queryIdentityAuth")
    @FormUrlEncoded
    Call<ResponseBody> queryIdentityAuth(@Field("userId") String userId);

    /**
     * Sends only the two ints status and type, with no userId or paging fields.
     */
    @POST("api/auth/new/myPurchaseList")
    @FormUrlEncoded
    Call<ResponseBody> myPurchaseList(@Field("status") int status, @Field("type") int type);

    @POST("api/new/searchPlant")
    @FormUrlEncoded
    Call<ResponseBody> searchPlant(@Field("searchStr") String searchStr);


    /**
     * Uses the same filter keys as supplyList plus a leading userId, but sends no requestType.
     * Null filters are omitted.
     */
    @POST("api/new/userPurchaseList")
    @FormUrlEncoded
    Call<ResponseBody> userPurchaseList(@Field("userId") String userId,
                                        @Field("searchStr") String searchStr,
                                        @Field("district") String district,
                                        @Field("categoryId") String categoryId,
                                        @Field("plantId") String plantId,
                                        @Field("offset") int offset,
                                        @Field("limit") int limit);


    /**
     * Lists quotes by purchaseId. quoteAdd further down posts under the same quote path group with
     * the same purchaseId key.
     */
    @POST("api/auth/quote/quoteList")
    @FormUrlEncoded
    Call<ResponseBody> quoteList(@Field("purchaseId") String purchaseId);


    /**
     * type is a String here, unlike the int type fields elsewhere in this interface, so a null
     * type drops the key.
     */
    @POST("api/new/indexSearch")
    @FormUrlEncoded
    Call<ResponseBody> indexSearch(@Field("type") String type, @Field("searchStr") String searchStr);

    /**
     * A null plantId or merchantId removes that key, while offset and limit are ints and always
     * sent.
     */
    @POST("api/plant/querySimilarityGoods")
    @FormUrlEncoded
    Call<ResponseBody> querySimilarityGoods(@Field("plantId") String plantId,
                                            @Field("merchantId") String merchantId,
                                            @Field("offset") int offset,
                                            @Field("limit") int limit);

    /**
     * Shares its path with the two-int overload above and with HomeApi.hitPurchaseList. This
     * overload takes userId first and offset before limit, whereas HomeApi's takes limit before
     * offset.
     */
    @FormUrlEncoded
    @POST("api/new/hitPurchaseList")
    Call<ResponseBody> hitPurchaseList(@Field("userId") String userId, @Field("offset") int offset, @Field("limit") int limit);

    /**
     * Pairs plantId with specificationKeyId and sends no paging fields.
     */
    @POST("api/plant/queryGoods")
    @FormUrlEncoded
    Call<ResponseBody> queryGoods(@Field("plantId") String plantId,
                                  @Field("specificationKeyId") String specificationKeyId);

    /**
     * 采购单详情
     *
     * @param buyId
     */
    @FormUrlEncoded
    @POST("api/new/userPurchaseInfo")
    Call<ResponseBody> userPurchaseInfo(@Field("purchaseId") String buyId);

    /**
     * 添加报价
     *
     * @param purchaseId
     * @param deliveredPrice
     * @param truckPrice
     * @param sourceAddress
     * @param explain
     * @param coverPic
     */
    @FormUrlEncoded
    @POST("api/auth/quote/add")
    Call<ResponseBody> quoteAdd(@Field("purchaseId") String purchaseId,
                                @Field("deliveredPrice") String deliveredPrice,
                                @Field("truckPrice") String truckPrice,
                                @Field("sourceAddress") String sourceAddress,
                                @Field("explain") String explain,
                                @Field("coverPic") String coverPic);


    /**
     * Sends goodsId as its only field and returns the raw reply for the caller to interpret.
     */
    @FormUrlEncoded
    @POST("api/auth/order/isBuy")
    Call<ResponseBody> isBuy(@Field("goodsId") String goodsId);

}
