/*
 * Holds the details for one user shown on a map: district, avatar, nickname, tags and position.
 * All are plain strings moved through getters and setters.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class MapInfo implements Serializable {
    private String district;
    private String headPic;
    /**
     * Latitude is kept as text, unlike GoodsInfo's Double, so plotting it needs a parse, and an
     * empty or malformed string is not caught here.
     */
    private String lat;
    /**
     * Same text form as lat, with the same parsing need.
     */
    private String lng;
    private String nickName;
    /**
     * One string; no splitting into separate tags happens in this class.
     */
    private String tags;
    private String userId;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
