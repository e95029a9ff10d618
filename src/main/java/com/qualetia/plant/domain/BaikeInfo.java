/*
 * Serializable bean carrying only a description string, with a plain getter and setter.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class BaikeInfo implements Serializable {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
