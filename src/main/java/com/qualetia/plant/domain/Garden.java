/*
 * Carries three strings for one garden entry through plain getters and setters. No method checks
 * or converts a value, so each field stays null until its setter runs.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class Garden implements Serializable {
    private String id;
    private String plantName;
    private String coverPic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }
}
