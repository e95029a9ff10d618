/*
 * Serializable bean with deposit, invite, level and an isUp flag; every field except isUp is a
 * string.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class AgentInfo implements Serializable {
    private String deposit;
    private String invite;
    /**
     * An int, so the accessors are getIsUp/setIsUp and bean mappers see the property as isUp.
     */
    private int isUp;
    private String level;

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public int getIsUp() {
        return isUp;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
