/*
 * Serializable record of a topic: id, name, explanatory text, picture reference, and counters for
 * circles and users. Accessors only store and return values. The two int counters are public
 * fields, so they can change without the setters, and they read as zero when never set.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class Topic implements Serializable {
    public int circleCount;
    private String explain;
    private String id;
    private String name;
    private String pic;
    public int userCount;

    public int getCircleCount() {
        return circleCount;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
