/*
 * Serializable record for one manure item: its id, name, content text, and logo and cover picture
 * references, all Strings with direct getters and setters.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

/**
 * The id, name and content fields carry a manure prefix, while the picture fields use the same
 * names as in Plant and FamilyPlant.
 */
public class Muck implements Serializable {
    private String manureId;
    private String manureName;
    private String manureContent;
    /**logo图片*/
    private String logoPic;
    /**封面图*/
    private String coverPic;

    public String getManureId() {
        return manureId;
    }

    public void setManureId(String manureId) {
        this.manureId = manureId;
    }

    public String getManureName() {
        return manureName;
    }

    public void setManureName(String manureName) {
        this.manureName = manureName;
    }

    public String getManureContent() {
        return manureContent;
    }

    public void setManureContent(String manureContent) {
        this.manureContent = manureContent;
    }

    public String getLogoPic() {
        return logoPic;
    }

    public void setLogoPic(String logoPic) {
        this.logoPic = logoPic;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }
}
