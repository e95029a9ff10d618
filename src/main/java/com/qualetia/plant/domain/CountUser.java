/*
 * Serializable set of three social counters for a user: fans, people followed and likes received.
 * Each is a plain int that is 0 until set.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class CountUser implements Serializable {
    //(1,countFans)"我的粉丝统计",
    private int countFans;
    //(2,countAttent)"我关注的人统计",
    private int countAttent;
    //(3,countPraise)"我被赞的统计",
    private int countPraise;

    public int getCountFans() {
        return countFans;
    }

    public void setCountFans(int countFans) {
        this.countFans = countFans;
    }

    public int getCountAttent() {
        return countAttent;
    }

    public void setCountAttent(int countAttent) {
        this.countAttent = countAttent;
    }

    public int getCountPraise() {
        return countPraise;
    }

    public void setCountPraise(int countPraise) {
        this.countPraise = countPraise;
    }
}
