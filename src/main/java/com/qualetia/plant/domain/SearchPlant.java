/*
 * Pairs a list of plant categories with a list of plants, as one search result.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;
import java.util.List;

public class SearchPlant implements Serializable{
   /**
    * Both lists are public fields, so code can replace them without going through the setters.
    * Either list may be null.
    */
   public List<PlantCategory> category;
   public List<NewPlant> plant;

    public List<NewPlant> getPlant() {
        return plant;
    }

    public void setPlant(List<NewPlant> plant) {
        this.plant = plant;
    }

    public List<PlantCategory> getCategory() {
        return category;
    }

    public void setCategory(List<PlantCategory> category) {
        this.category = category;
    }
}
