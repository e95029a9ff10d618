/*
 * Describes one forum post: author fields, content, cover picture, time, location, level, like and
 * comment figures, the name of a user who praised it, plus its list of PlantComments and list of
 * Topic entries. Getters and setters pass references and values through unchanged.
 */
package com.qualetia.plant.domain;

import java.util.List;
import java.io.Serializable;

public class PlantBBS implements Serializable {
    private String bbsId;
    /**
     * Each entry may hold child comments of its own, forming a tree under the post. The list is
     * null until set.
     */
    private List<PlantComments> commentDOs;
    private String content;
    /**
     * A stored int, not derived from commentDOs; a post may hold 3 comments while this reads 0 if
     * never set.
     */
    private int countComments;
    private String coverPic;
    private String createTime;
    private String headPic;
    /**
     * Primitive, defaulting to 0; no code here says what each level means.
     */
    private int level;
    /**
     * A String here, while InfoComments keeps likeTimes as an int, so moving a count between the
     * two needs a conversion.
     */
    private String likeTimes;
    private String location;
    /**
     * A single name, not a list; if more than one user is to be shown, their joining into one
     * string happens outside this class.
     */
    private String praiseUserName;
    /**
     * The getter returns this same list of Topic objects, so changes through it alter the post.
     */
    private List<Topic> topics;
    private String userId;
    private String userName;

    public String getBbsId() {
        return bbsId;
    }

    public void setBbsId(String bbsId) {
        this.bbsId = bbsId;
    }

    public List<PlantComments> getCommentDOs() {
        return commentDOs;
    }

    public void setCommentDOs(List<PlantComments> commentDOs) {
        this.commentDOs = commentDOs;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCountComments() {
        return countComments;
    }

    public void setCountComments(int countComments) {
        this.countComments = countComments;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(String likeTimes) {
        this.likeTimes = likeTimes;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPraiseUserName() {
        return praiseUserName;
    }

    public void setPraiseUserName(String praiseUserName) {
        this.praiseUserName = praiseUserName;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
