/*
 * Holds one promotion option's id, day count and two prices, all as strings behind plain getters
 * and setters. No method computes or checks the relation between the prices.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class PromoteConfig implements Serializable {
    private String id;
    /**
     * Kept apart from totalPrice; no discount or difference is worked out here.
     */
    private String originPrice;
    /**
     * A number held as text, so any date arithmetic first needs parsing.
     */
    private String promoteDay;
    private String totalPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getPromoteDay() {
        return promoteDay;
    }

    public void setPromoteDay(String promoteDay) {
        this.promoteDay = promoteDay;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
