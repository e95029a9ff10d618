/*
 * Serializable bean for one specification of a category: its name, the isMust and isSelect flags
 * as strings, a chosen value and a list of SpecificationValues options.
 */
package com.qualetia.plant.domain;

import java.util.List;
import java.io.Serializable;

public class CategorySpecification implements Serializable {
    private String isMust;
    private String isSelect;
    private String specificationName;
    /**
     * The getter returns the same list object, so changes made through it affect this bean. The
     * list stays null until set.
     */
    private List<SpecificationValues> specificationValues;
    private String value;

    public String getIsMust() {
        return isMust;
    }

    public void setIsMust(String isMust) {
        this.isMust = isMust;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    public List<SpecificationValues> getSpecificationValues() {
        return specificationValues;
    }

    public void setSpecificationValues(List<SpecificationValues> specificationValues) {
        this.specificationValues = specificationValues;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
