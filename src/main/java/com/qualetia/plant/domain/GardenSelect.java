/*
 * Serializable list item for choosing a plant: its id, cover picture and name, all Strings, with
 * getters and setters that do no checking.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

/**
 * Carries only what a chooser needs: the picture, the name and the id to act on.
 */
public class GardenSelect implements Serializable {
    /**
     * 苗木id
     */
    private String plantId;
    /**
     * 苗木封面图
     */
    private String coverPic;
    /**
     * 苗木名字
     */
    private String plantName;

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }
}
