/*
 * Serializable bean pairing an area id with a name, both held as strings.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class City implements Serializable {
    private String areaId;
    private String name;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
