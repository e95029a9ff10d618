/*
 * Models one comment on an information item, with author fields, text, a like count and an
 * optional nested reply of the same type. Getters and setters pass values through unchanged. The
 * reply field lets one comment link to another, so a chain of replies can be built by setting each
 * link in turn.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class InfoComments implements Serializable {
    private String commentId;
    private String createTime;
    private String details;
    private String fromUserId;
    private String fromUserName;
    private String fromUserPic;
    private String informationId;
    /**
     * Primitive int, so a comment with no count set reports 0 likes.
     */
    private int likeTimes;
    /**
     * Self-typed link, null until set. Because the linked comment may itself hold a reply, a chain
     * A to B to C is walked by calling getReply until it returns null.
     */
    private InfoComments reply;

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

    public String getInformationId() {
        return informationId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public int getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(int likeTimes) {
        this.likeTimes = likeTimes;
    }

    public InfoComments getReply() {
        return reply;
    }

    /**
     * Stores the given object itself, not a copy, so later changes made through either reference
     * show in both.
     */
    public void setReply(InfoComments reply) {
        this.reply = reply;
    }
}
