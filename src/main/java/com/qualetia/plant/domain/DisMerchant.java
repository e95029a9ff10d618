/*
 * Serializable bean for a merchant location: name, address, and latitude and longitude as doubles.
 * The coordinates default to 0.0, so an unset point reads as 0,0.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class DisMerchant implements Serializable {
    private String address;
    private double lat;
    private double lng;
    private String name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
