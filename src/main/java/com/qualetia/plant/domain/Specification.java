/*
 * Models one specification entry, which can also hold child entries of the same type. That gives a
 * tree: one node can carry both its own id and name and the id and name of a key. All members are
 * unchecked getters and setters.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;
import java.util.List;

public class Specification implements Serializable {

    private String specificationId;
    private String specificationName;
    private String specificationKeyId;
    private String specificationKeyName;
    /**
     * The children are Specification objects, so nesting can go to any depth. The list is null
     * until set. Serializing or walking a deep tree recurses once per level.
     */
    private List<Specification> specificationKeyDOList;


    public List<Specification> getSpecificationKeyDOList() {
        return specificationKeyDOList;
    }

    public void setSpecificationKeyDOList(List<Specification> specificationKeyDOList) {
        this.specificationKeyDOList = specificationKeyDOList;
    }

    public String getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    public String getSpecificationKeyId() {
        return specificationKeyId;
    }

    public void setSpecificationKeyId(String specificationKeyId) {
        this.specificationKeyId = specificationKeyId;
    }

    public String getSpecificationKeyName() {
        return specificationKeyName;
    }

    public void setSpecificationKeyName(String specificationKeyName) {
        this.specificationKeyName = specificationKeyName;
    }
}
