/*
 * Holds one notice's title, content and creation time as plain strings. The time is stored as text
 * in whatever form its setter receives.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class Notice implements Serializable {
    private String content;
    private String createTime;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
