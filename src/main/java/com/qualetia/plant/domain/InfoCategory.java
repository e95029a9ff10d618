/*
 * Pairs an information category's id with its display name. Both are plain strings with unchecked
 * setters.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class InfoCategory implements Serializable {
    private String infoCategoryId;
    private String infoCategoryName;

    public String getInfoCategoryId() {
        return infoCategoryId;
    }

    public void setInfoCategoryId(String infoCategoryId) {
        this.infoCategoryId = infoCategoryId;
    }

    public String getInfoCategoryName() {
        return infoCategoryName;
    }

    public void setInfoCategoryName(String infoCategoryName) {
        this.infoCategoryName = infoCategoryName;
    }
}
