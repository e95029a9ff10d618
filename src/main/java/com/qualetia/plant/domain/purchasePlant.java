/*
 * Serializable record for one purchase listing, the element type of Supply's list. Every field is
 * a String, including price, view count and user grade, so values arrive and leave as text and any
 * numeric or date use needs parsing by the caller. Accessors only store and return fields.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class purchasePlant implements Serializable {
    private String coverPic;
    private String createTime;
    private String district;
    /**
     * Expiry time of the hot placement, kept as unparsed text.
     */
    private String hotExpirationTime;
    /**
     * View count as text; comparing two counts as strings orders them by character, so 9 sorts
     * after 10.
     */
    private String lookCount;
    private String plantName;
    /**
     * Price stays text alongside a separate unit string, so any formatting or arithmetic happens
     * at the caller.
     */
    private String price;
    private String purchaseId;
    private String specification;
    private String unit;
    private String userGrade;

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

    public String getHotExpirationTime() {
        return hotExpirationTime;
    }

    public void setHotExpirationTime(String hotExpirationTime) {
        this.hotExpirationTime = hotExpirationTime;
    }

    public String getLookCount() {
        return lookCount;
    }

    public void setLookCount(String lookCount) {
        this.lookCount = lookCount;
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

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(String userGrade) {
        this.userGrade = userGrade;
    }
}
