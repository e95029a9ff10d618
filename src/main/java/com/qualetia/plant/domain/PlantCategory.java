/*
 * Holds a category id, category name and plant name. It offers an empty constructor for
 * setter-based filling and a three-argument one for building a complete object in one call.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class PlantCategory implements Serializable {
    private String categoryId;
    private String categoryName;
    private String plantName;

    /**
     * Leaves all three fields null; the setters must fill them afterwards.
     */
    public PlantCategory() {
    }

    /**
     * Arguments are taken in the order id, name, plant name. All three are Strings, so passing
     * them in the wrong order still compiles and simply stores swapped values.
     */
    public PlantCategory(String categoryId, String categoryName, String plantName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.plantName = plantName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }
}
