/*
 * Serializable bean with id, name and describe strings. The field is named describe, so its
 * accessors are getDescribe/setDescribe.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class Conditions implements Serializable {
    private String describe;
    private String id;
    private String name;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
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
}
