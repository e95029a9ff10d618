/*
 * Serializable wrapper around one specification value name, with a plain getter and setter and no
 * checks on null or empty text.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class SpecificationValues implements Serializable {
    private String specificationValueName;

    public String getSpecificationValueName() {
        return specificationValueName;
    }

    public void setSpecificationValueName(String specificationValueName) {
        this.specificationValueName = specificationValueName;
    }
}
