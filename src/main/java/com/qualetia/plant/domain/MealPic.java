/*
 * Holds one image's URL and its pixel width and height. Both sizes are primitive ints that read 0
 * when unset.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class MealPic implements Serializable {
    private int imageHeight;
    private int imageWidth;
    private String url;

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
