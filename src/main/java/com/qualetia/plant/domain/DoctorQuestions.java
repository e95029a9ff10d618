/*
 * Serializable bean for a question entry: id, title, cover picture, creation date, author id,
 * nickname and head picture, comment and follow counts, and a followed flag.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class DoctorQuestions implements Serializable {
    /**
     * commentCount is an int while followCount is a String, so only the comment count can be used
     * in arithmetic without parsing.
     */
    private int commentCount;
    private String coverPic;
    /**
     * Kept as a string, with no date parsing in this class.
     */
    private String createdDate;
    private String followCount;
    /**
     * A boolean field, so the getter is isFollowed and bean mappers see the property as followed.
     */
    private boolean followed;
    private String headPic;
    private String id;
    private String nickName;
    private String title;
    private String userId;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
