/*
 * Serializable bean for one purchase line: goods id, quantity and a buyer message.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class BuyGoods implements Serializable {
    private String buyerMessage;
    private String goodsId;
    /**
     * A primitive int, so an unset quantity reads as 0, never null.
     */
    private int num;

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
