/*
 * Holds a merchant's profile for display: company and contact details, avatar and pictures, main
 * products, and counts of browses, contacts and fans. Every field is a String behind a plain
 * getter and setter, so numeric values keep their text form and nothing here validates or parses
 * them.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class MerchantInfo implements Serializable {
    /**
     * A count held as text; sorting these strings orders "10" before "9", so compare them only
     * after parsing.
     */
    private String browseCount;
    private String companyName;
    /**
     * Same text-count form as browseCount; nothing here keeps it in step with other counters.
     */
    private String contactCount;
    /**
     * No date format is enforced, so the value is whatever text the setter received.
     */
    private String createTime;
    private String district;
    private String email;
    /**
     * Text count, like browseCount, needing a parse before any arithmetic or numeric comparison.
     */
    private String fansCount;
    private String headPic;
    private String houseofhello;
    /**
     * A single string; no splitting into separate products happens in this class.
     */
    private String mainProduct;
    private String pic;
    private String qq;
    private String strength;
    private String userName;
    private String wechat;

    public String getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactCount() {
        return contactCount;
    }

    public void setContactCount(String contactCount) {
        this.contactCount = contactCount;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getHouseofhello() {
        return houseofhello;
    }

    public void setHouseofhello(String houseofhello) {
        this.houseofhello = houseofhello;
    }

    public String getMainProduct() {
        return mainProduct;
    }

    public void setMainProduct(String mainProduct) {
        this.mainProduct = mainProduct;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
