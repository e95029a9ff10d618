/*
 * Serializable bean for an order: name, phone, address, creation time, order number, service order
 * id, payment and status.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class CountryOrder implements Serializable {
    private String address;
    private String createTime;
    private String name;
    /**
     * orderNum and serviceOrderId are public and also have getters and setters, so they can be
     * read directly or through the accessors.
     */
    public String orderNum;
    /**
     * payment is a double and status an int, and both default to 0 when never set.
     */
    private double payment;
    private String phone;
    public String serviceOrderId;
    private int status;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
