/*
 * Serializable bean with five string fields (diseaseId, content, coverPic, name, plantNames), each
 * read and written through a plain getter and setter with no checks, so any of them may be null
 * until set.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class Evil implements Serializable {
    private String diseaseId;
    private String content;
    private String coverPic;
    private String name;
    /**
     * A single string rather than a list, so several plant names arrive already joined by whoever
     * fills it.
     */
    private String plantNames;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlantNames() {
        return plantNames;
    }

    public void setPlantNames(String plantNames) {
        this.plantNames = plantNames;
    }

    public String getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(String diseaseId) {
        this.diseaseId = diseaseId;
    }
}
