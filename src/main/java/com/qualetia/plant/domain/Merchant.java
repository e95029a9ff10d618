/*
 * Holds a merchant's name, phone, district and user id as plain strings. No setter checks its
 * input, so any value, including null, is stored as given.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class Merchant implements Serializable {
    private String district;
    private String name;
    private String phone;
    private String userId;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
