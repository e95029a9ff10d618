/*
 * Serializable bean for an order: recipient name, phone, city and address, order and shipping
 * numbers, creation time, status and total fee. It only stores values and does no validation or
 * formatting.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class AgentOrder implements Serializable {
    private String address;
    private String city;
    private String createTime;
    private String orderNum;
    private String phone;
    private String shippingNum;
    /**
     * Status is a raw int, and this class defines no constants or checks for its values.
     */
    private int status;
    /**
     * totalFee is a double, so amounts carry binary floating-point rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004 unless formatted.
     */
    private double totalFee;
    private String userName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShippingNum() {
        return shippingNum;
    }

    public void setShippingNum(String shippingNum) {
        this.shippingNum = shippingNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
