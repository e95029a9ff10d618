/*
 * Serializable bean for one invite record: creation time and phone as strings, plus a status int
 * whose values are not interpreted here.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class AgentInvite implements Serializable {
    private String createTime;
    private String phone;
    private int status;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
