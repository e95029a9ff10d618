/*
 * Serializable description of a garden plant: an id, a name, description text, logo and cover
 * picture references, and text fields for function, growing space, complexity and care method.
 * Every field is a String with a direct getter and setter; nothing is validated or derived.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

/**
 * Shares the name and picture fields with Plant but is a separate class, and its id field is named
 * id rather than plantId.
 */
public class FamilyPlant implements Serializable {
    /**唯一标识*/
    private String id;
    /*苗木名称*/
    private String name;
    /*描述*/
    private String describe;
    /**logo图片*/
    private String logoPic;
    /**功能*/
    private String function;
    /**封面图*/
    private String coverPic;
    /**生长空间*/
    private String space;
    /**选择复杂度*/
    private String complexity;
    /**养护方式*/
    private String maintenance;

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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getLogoPic() {
        return logoPic;
    }

    public void setLogoPic(String logoPic) {
        this.logoPic = logoPic;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    /**
     * Complexity is stored as text, so any ordering of levels has to come from outside this class.
     */
    public String getComplexity() {
        return complexity;
    }

    public void setComplexity(String complexity) {
        this.complexity = complexity;
    }

    public String getMaintenance() {
        return maintenance;
    }

    public void setMaintenance(String maintenance) {
        this.maintenance = maintenance;
    }
}
