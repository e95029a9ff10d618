/*
 * Describes one listing with a title, description, quantity, specifications, address and creation
 * time, plus a User reference. Each field is set and returned unchanged by plain accessors.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class Secondary implements Serializable {
    private String address;
    /**
     * A User object stored by reference, so edits made to it elsewhere show through this listing.
     */
    private User appUserVo;
    /**
     * Text in whatever format was given; no parse or ordering is done here.
     */
    private String createTime;
    private String description;
    /**
     * A quantity held as text, so a caller must parse it before any arithmetic, and non-numeric
     * input is not rejected here.
     */
    private String number;
    private String specifications;
    private String title;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public User getAppUserVo() {
        return appUserVo;
    }

    public void setAppUserVo(User appUserVo) {
        this.appUserVo = appUserVo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
