/*
 * Serializable holder for a cart's list of goods; the list is stored and returned as given, with
 * no copy.
 */
package com.qualetia.plant.domain;

import java.util.List;
import java.io.Serializable;

public class ShopCar implements Serializable {
    private List<GoodsInfo> goodsInfo;

    public List<GoodsInfo> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(List<GoodsInfo> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }
}
