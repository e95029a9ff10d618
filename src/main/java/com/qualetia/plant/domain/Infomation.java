/*
 * Describes one information article: title, text content, cover picture, optional video link and a
 * view count. Each is read and written through an unchecked getter and setter.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class Infomation implements Serializable {
    /**
     * Primitive, so an article whose count was never set reports 0 views rather than null.
     */
    private int browseTimes;
    private String content;
    private String coverPic;
    /**
     * String key; InfoComments carries a field of the same name, but nothing here links the two.
     */
    private String informationId;
    private String title;
    /**
     * May be null when no video is set; no format check is made on the text.
     */
    private String videoUrl;

    public int getBrowseTimes() {
        return browseTimes;
    }

    public void setBrowseTimes(int browseTimes) {
        this.browseTimes = browseTimes;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getInformationId() {
        return informationId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
