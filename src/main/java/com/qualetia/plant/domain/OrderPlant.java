/*
 * Represents one order: the goods list, the seller as a User, the receiver's address and contact
 * details, a status code, cancel reason and remark, and three money amounts held as doubles.
 * Getters and setters store and return values unchanged. No method derives any total from the
 * goods list or from the other amounts, so a caller must keep them consistent.
 */
package com.qualetia.plant.domain;

import java.util.List;
import java.io.Serializable;

public class OrderPlant implements Serializable {
    private String address;
    private String cancelReason;
    private String createTime;
    /**
     * The getter returns this same list, not a copy, so changes through it alter the order. The
     * list is null until set.
     */
    private List<Goods> goods;
    private String name;
    /**
     * Separate from orderNum; both are free strings, and no rule here ties one to the other.
     */
    private String orderId;
    private String orderNum;
    /**
     * Not added into totalFee or totalPrice by this class; any such sum is done elsewhere.
     */
    private double otherFee;
    private String phone;
    private String receiverCity;
    private String remark;
    /**
     * A User reference stored as given, so edits to that User show through this order too.
     */
    private User sellerUser;
    /**
     * Primitive, so an unset status reads 0; no code here gives meaning to any number.
     */
    private int status;
    /**
     * Kept independently of totalPrice and otherFee: setting one leaves the others unchanged.
     */
    private double totalFee;
    /**
     * Not recomputed from the goods' prices and nums. For example, two goods at 5.0 with num 2
     * each give no 20.0 here unless a caller sets it.
     */
    private double totalPrice;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(double otherFee) {
        this.otherFee = otherFee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public User getSellerUser() {
        return sellerUser;
    }

    public void setSellerUser(User sellerUser) {
        this.sellerUser = sellerUser;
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

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
