/*
 * Serializable holder for a list of purchase entries; the list field is public, so callers can
 * skip the accessors, and it is stored by reference.
 */
package com.qualetia.plant.domain;

import java.util.List;
import java.io.Serializable;

public class Supply implements Serializable {
    public List<purchasePlant> purchaseInfoBeans;

    public List<purchasePlant> getPurchaseInfoBeans() {
        return purchaseInfoBeans;
    }

    public void setPurchaseInfoBeans(List<purchasePlant> purchaseInfoBeans) {
        this.purchaseInfoBeans = purchaseInfoBeans;
    }
}
