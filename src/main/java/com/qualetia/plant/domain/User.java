/*
 * Serializable user profile record holding identity, nickname, phone, avatar reference, creation
 * time, level, merchant status and a follow flag. Every accessor only stores or returns its field,
 * with no validation, so null text and any int value are accepted as given.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class User implements Serializable {
    private boolean attend;
    /**
     * Creation time is kept as raw text; no date parsing happens here.
     */
    private String createTime;
    private String headPic;
    /**
     * Merchant status is an int, not a boolean; no values are checked here, and an unset field
     * reads as 0.
     */
    private int isMerchant;
    private int level;
    private String mobilePhone;
    private String nickName;
    /**
     * Stored as a boolean; which value stands for which sex is not fixed by this class.
     */
    private boolean sex;
    private String userId;

    public boolean isAttend() {
        return attend;
    }

    public void setAttend(boolean attend) {
        this.attend = attend;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getIsMerchant() {
        return isMerchant;
    }

    public void setIsMerchant(int isMerchant) {
        this.isMerchant = isMerchant;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
