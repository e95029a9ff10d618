/*
 * Models one comment on a forum post: the post id, author and addressee fields, text, time, and a
 * list of child comments of the same type. Because each child can hold its own children, a full
 * thread is a tree. Code reading it must recurse or iterate down childComments until a comment has
 * a null or empty list.
 */
package com.qualetia.plant.domain;

import java.util.List;
import java.io.Serializable;

public class PlantComments implements Serializable {
    /**
     * Nothing here checks this against any PlantBBS; it is stored as given.
     */
    private String bbsId;
    /**
     * Null until set. For a top comment with two replies, one of which has a reply, this list
     * holds 2 entries and the first entry's own list holds 1.
     */
    private List<PlantComments> childComments;
    private String commentId;
    private String createTime;
    private String details;
    private String fromUserId;
    private String fromUserName;
    private String fromUserPic;
    /**
     * Can differ from fromUserId, letting a reply name the user it answers.
     */
    private String toUserId;
    private String toUserName;

    public String getBbsId() {
        return bbsId;
    }

    public void setBbsId(String bbsId) {
        this.bbsId = bbsId;
    }

    public List<PlantComments> getChildComments() {
        return childComments;
    }

    /**
     * Stores the given list itself, so later changes to it through any reference alter this
     * comment's children.
     */
    public void setChildComments(List<PlantComments> childComments) {
        this.childComments = childComments;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserPic() {
        return fromUserPic;
    }

    public void setFromUserPic(String fromUserPic) {
        this.fromUserPic = fromUserPic;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }
}
