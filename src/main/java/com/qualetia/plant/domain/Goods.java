/*
 * Holds one goods line as a serializable bean: five strings, two int fields and a double price,
 * each read and written through a plain getter and setter. No setter validates its input, and no
 * value is derived from another.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class Goods implements Serializable {
    private String coverPic;
    private String goodsName;
    private String goodsSpecification;
    private String id;
    /**
     * Primitive int, so an object whose setter was never called reports 0 rather than null, and a
     * caller cannot tell an unset count from a real zero.
     */
    private int num;
    /**
     * Kept as a binary double, while GoodsInfo holds its price as a String; moving a value between
     * the two needs an explicit conversion.
     */
    private double price;
    /**
     * Also a primitive that defaults to 0; no code here gives meaning to any status number.
     */
    private int status;
    private String title;

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpecification() {
        return goodsSpecification;
    }

    public void setGoodsSpecification(String goodsSpecification) {
        this.goodsSpecification = goodsSpecification;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
