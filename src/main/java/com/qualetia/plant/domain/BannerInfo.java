/*
 * Serializable bean for one banner item: cover picture, HTML URL, related id and an int type. The
 * class does not tie any field to a particular type value.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class BannerInfo implements Serializable {
    private String coverPic;
    private String htmlUrl;
    private String relationId;
    private int type;

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
