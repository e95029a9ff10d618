/*
 * Describes one offered service: its id, name, remark, logo and cover pictures, price, and the
 * courtyard info record it belongs to. All members are plain getters and setters.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class ServiceInfo implements Serializable {

    private String servicesId;
    private String servicesName;
    /**
     * Unlike the string prices on other objects, this price is a double. It reads 0.0 when never
     * set. Binary floating point cannot hold values such as 0.1 exactly, so sums of these prices
     * can drift by tiny amounts.
     */
    private double servicesPrice;
    private String servicesRemark;
    private String logoPic;
    private String coverPic;
    /**
     * Links the service to its courtyard info by id string only. No object is loaded or checked
     * here.
     */
    private String courtyardInfoId;

    public String getServicesId() {
        return servicesId;
    }

    public void setServicesId(String servicesId) {
        this.servicesId = servicesId;
    }

    public String getServicesName() {
        return servicesName;
    }

    public void setServicesName(String servicesName) {
        this.servicesName = servicesName;
    }

    public double getServicesPrice() {
        return servicesPrice;
    }

    public void setServicesPrice(double servicesPrice) {
        this.servicesPrice = servicesPrice;
    }

    public String getServicesRemark() {
        return servicesRemark;
    }

    public void setServicesRemark(String servicesRemark) {
        this.servicesRemark = servicesRemark;
    }

    public String getLogoPic() {
        return logoPic;
    }

    public void setLogoPic(String logoPic) {
        this.logoPic = logoPic;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getCourtyardInfoId() {
        return courtyardInfoId;
    }

    public void setCourtyardInfoId(String courtyardInfoId) {
        this.courtyardInfoId = courtyardInfoId;
    }
}
