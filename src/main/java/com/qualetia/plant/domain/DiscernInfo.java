/*
 * Serializable bean with cover picture, plant name, price and mchVo, all strings. Price is text
 * here, so any arithmetic needs parsing first.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class DiscernInfo implements Serializable {
    private String coverPic;
    /**
     * A plain String, not a nested object.
     */
    private String mchVo;
    private String plantName;
    private String price;

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getMchVo() {
        return mchVo;
    }

    public void setMchVo(String mchVo) {
        this.mchVo = mchVo;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
