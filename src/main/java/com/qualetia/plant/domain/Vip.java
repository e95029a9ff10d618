/*
 * Serializable record of a VIP plan: id, name, remark and price. Price is held as a String, so any
 * arithmetic on it needs parsing by the caller; accessors do no checks.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class Vip implements Serializable {
    private String price;
    private String remark;
    private String vipId;
    private String vipName;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }
}
