/*
 * Serializable bean for one balance log entry: amount, creation time and remark. All are held as
 * strings, so no numeric or date parsing happens here.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class AgentBalanceLog implements Serializable {
    private String amount;
    private String createTime;
    private String remark;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
