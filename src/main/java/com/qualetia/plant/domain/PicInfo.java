/*
 * Wraps one string path for a picture in a serializable bean.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class PicInfo implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
