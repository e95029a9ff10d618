/*
 * Serializable bean with an index name, a reason and an int type. This class defines no meaning
 * for the type values.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class Doctor implements Serializable {
    private String indexName;
    private String reason;
    private int type;

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
