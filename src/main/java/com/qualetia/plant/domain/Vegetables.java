/*
 * Holds one vegetable article: an id, a title, an image and a link. It can be built empty or all
 * at once through the constructor.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class Vegetables implements Serializable {
    /**
     * All four fields are public, so they can be read and written directly as well as through the
     * accessors.
     */
    public String vegetablesId;
    /**
     * 标题
     */
    public String vegetablesTitle;
    /**
     * 图片
     */
    public String vegetablesImg;
    /**
     * 超链接
     */
    public String vegetablesHtml;
    /**
     * Creates an instance with every field null, to be filled in later through the setters or the
     * public fields.
     */
    public Vegetables(){}

    /**
     * All four arguments are Strings in the order id, title, image, link. Swapping two of them
     * still compiles, and the mistake shows up only in the stored data.
     */
    public Vegetables(String vegetablesId, String vegetablesTitle, String vegetablesImg, String vegetablesHtml) {
        this.vegetablesId = vegetablesId;
        this.vegetablesTitle = vegetablesTitle;
        this.vegetablesImg = vegetablesImg;
        this.vegetablesHtml = vegetablesHtml;
    }

    public String getVegetablesId() {
        return vegetablesId;
    }

    public void setVegetablesId(String vegetablesId) {
        this.vegetablesId = vegetablesId;
    }

    public String getVegetablesTitle() {
        return vegetablesTitle;
    }

    public void setVegetablesTitle(String vegetablesTitle) {
        this.vegetablesTitle = vegetablesTitle;
    }

    public String getVegetablesImg() {
        return vegetablesImg;
    }

    public void setVegetablesImg(String vegetablesImg) {
        this.vegetablesImg = vegetablesImg;
    }

    public String getVegetablesHtml() {
        return vegetablesHtml;
    }

    public void setVegetablesHtml(String vegetablesHtml) {
        this.vegetablesHtml = vegetablesHtml;
    }
}
