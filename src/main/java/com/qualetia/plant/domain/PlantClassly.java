/*
 * Holds a category name and a cover picture as strings, each behind an unchecked getter and
 * setter.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class PlantClassly implements Serializable {
    private String categoryName;
    private String coverPic;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }
}
