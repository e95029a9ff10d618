/*
 * Carries one purchase request together with the requesting user's details: what is wanted, how
 * many, to what specification, where, and until when, plus the user's name, phone, avatar, VIP
 * grade, account time and position. Every field is a String behind a plain getter and setter, so
 * numbers, coordinates and times keep the exact text they were given. No method parses, checks, or
 * relates any two fields.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class PurchaseInfo implements Serializable {
    private String coverPic;
    /**
     * When the request was made, as text; distinct from userCreateTime.
     */
    private String createTime;
    /**
     * A separate field from purchaseDistrict; the two can hold different values and nothing here
     * makes them agree.
     */
    private String district;
    /**
     * Stored as text and never compared with the current time here, so an expired request is not
     * detected by this class.
     */
    private String expirationTime;
    private String headPic;
    /**
     * Text latitude, like MapInfo's; GoodsInfo uses a nullable Double for the same idea, so mixing
     * them needs a parse.
     */
    private String lat;
    private String lng;
    /**
     * Set independently of district, with no check that the two agree.
     */
    private String purchaseDistrict;
    private String purchaseId;
    private String purchaseName;
    /**
     * A quantity as text, so "50" and "fifty" are both accepted; arithmetic needs a parse.
     */
    private String purchaseNum;
    private String purchaseSpecification;
    private String remark;
    private String unit;
    /**
     * Kept apart from createTime: this one belongs to the user, while createTime belongs to the
     * request.
     */
    private String userCreateTime;
    private String userId;
    private String userName;
    private String userPhone;
    /**
     * A String; no ordering of grades is defined in this class.
     */
    private String vipGrade;

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPurchaseDistrict() {
        return purchaseDistrict;
    }

    public void setPurchaseDistrict(String purchaseDistrict) {
        this.purchaseDistrict = purchaseDistrict;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public String getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(String purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public String getPurchaseSpecification() {
        return purchaseSpecification;
    }

    public void setPurchaseSpecification(String purchaseSpecification) {
        this.purchaseSpecification = purchaseSpecification;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
