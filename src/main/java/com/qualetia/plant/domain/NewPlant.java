/*
 * Links a plant's id and name to a category id, all as strings. No lookup or check ties the
 * category id to a PlantCategory here.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class NewPlant implements Serializable {
    private String categoryId;
    private String plantId;
    private String plantName;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }
}
