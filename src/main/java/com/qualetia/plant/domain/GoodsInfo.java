/*
 * Gathers one listing's goods details and the poster's user details into one serializable bean
 * read and written through getters and setters. Most values, including price and view count, are
 * kept as strings. Coordinates are boxed Doubles and the quantity is a primitive int. No method
 * checks, parses or relates any two fields.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class GoodsInfo implements Serializable {
    private String coverPic;
    private String district;
    private String goodsId;
    private String goodsRemark;
    private String goodsSpecification;
    private String headPic;
    /**
     * Boxed Double, so an unknown position can be null, while MapInfo and PurchaseInfo keep
     * coordinates as strings. Unboxing a null here into a double throws NullPointerException.
     */
    private Double lat;
    /**
     * Same boxed form as lat; a caller doing math should check both for null first.
     */
    private Double lng;
    /**
     * A count held as text: any sum or sort needs parsing, and non-numeric text is not rejected
     * here.
     */
    private String lookCount;
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int num;
    /**
     * Public, unlike every other field, so it can be changed directly as well as through
     * setPlantName. Both routes write the same field.
     */
    public String plantName;
    /**
     * A String, so a value such as "12.50" keeps its exact text, but a caller must parse it before
     * doing arithmetic.
     */
    private String price;
    private String unit;
    /**
     * Stored as given with no format enforced; comparing two such times needs a parse step of the
     * caller's choosing.
     */
    private String userCreateTime;
    private String userId;
    private String userName;
    private String userPhone;
    private String vipGrade;

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public String getGoodsSpecification() {
        return goodsSpecification;
    }

    public void setGoodsSpecification(String goodsSpecification) {
        this.goodsSpecification = goodsSpecification;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getLookCount() {
        return lookCount;
    }

    public void setLookCount(String lookCount) {
        this.lookCount = lookCount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUserCreateTime() {
        return userCreateTime;
    }

    public void setUserCreateTime(String userCreateTime) {
        this.userCreateTime = userCreateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(String vipGrade) {
        this.vipGrade = vipGrade;
    }
}
