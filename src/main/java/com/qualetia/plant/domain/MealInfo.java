/*
 * Describes one meal post as a title, text content, cover picture and an ordered list of MealPic
 * images. Each field is reached through a plain getter and setter.
 */
package com.qualetia.plant.domain;

import java.util.List;
import java.io.Serializable;

public class MealInfo implements Serializable {
    private String content;
    /**
     * Null until set. The getter returns this same list object, so adding or removing through it
     * changes the post's pictures directly.
     */
    private List<MealPic> contentPicList;
    private String coverPic;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MealPic> getContentPicList() {
        return contentPicList;
    }

    public void setContentPicList(List<MealPic> contentPicList) {
        this.contentPicList = contentPicList;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
