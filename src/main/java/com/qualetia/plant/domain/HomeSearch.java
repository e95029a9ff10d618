/*
 * Serializable search result grouped into four lists: plants, articles, merchants and videos.
 * Articles and videos share the Infomation type, so only the field a list sits in tells them
 * apart. Any list stays null if it is never set.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;
import java.util.List;

public class HomeSearch implements Serializable {
    private List<Plant> plant;
    private List<Infomation> information;
    private List<MapInfo> merchant;
    private List<Infomation> video;

    public List<Plant> getPlant() {
        return plant;
    }

    public void setPlant(List<Plant> plant) {
        this.plant = plant;
    }

    public List<Infomation> getInformation() {
        return information;
    }

    public void setInformation(List<Infomation> information) {
        this.information = information;
    }

    public List<MapInfo> getMerchant() {
        return merchant;
    }

    public void setMerchant(List<MapInfo> merchant) {
        this.merchant = merchant;
    }

    public List<Infomation> getVideo() {
        return video;
    }

    public void setVideo(List<Infomation> video) {
        this.video = video;
    }
}
