/*
 * Serializable catalog record for one plant. It holds ids, names and aliases, descriptive texts on
 * use, form, diseases, pests and care, picture references, several category ids, an estimated
 * price and a pinyin initial. Every value is a String, the price included. There are two
 * constructors: an empty one for filling the record through setters, and one that sets only
 * pinyin.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class Plant implements Serializable {
    /**唯一标识*/
    private String plantId;
    /*苗木名称*/
    private String plantName;
    /*别名*/
    private String discName;
    /**品种别名*/
    private String otherName;
    /*苗木描述*/
    private String description;
    /**苗木LOGO图片*/
    private String logoPic;
    /**封面logo图, 阿里云链接*/
    private String coverPic;
    /** 苗木用途 */
    private String purpose;
    /** 形态特征*/
    private String morphological;
    /** 常见病虫害*/
    private String disease;
    /** 病虫害防护 */
    private String diseaseProtection;
    /** 害虫 */
    private String pestis;
    /** 害虫防护 */
    private String pestisProtection;
    /** 养护知识 */
    private String curing;
    /** classly表的id */
    private String classlyId;
    /** classly表的子id */
    private String childClasslyId;
    /** 适合地点的id */
    private String fitClasslyId;
    /** 造园用途的id */
    private String purposeClasslyId;
    /**估算价格*/
    private String defaultPrice;
    /**
     * Plain String fields with the same get and set pattern as the rest; nothing in this class
     * interprets them.
     */
    private String fit;
    private String envy;
    /**拼音字段，首字母*/
    private String pinyin;

    /**
     * Empty constructor; every field starts null until a setter runs.
     */
    public Plant() {}

    /**
     * Sets only the initial. For example, new Plant("A") gives pinyin "A" and leaves every other
     * field null.
     */
    public Plant(String pinyin ) {
        this.pinyin=pinyin;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getDiscName() {
        return discName;
    }

    public void setDiscName(String discName) {
        this.discName = discName;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getLogoPic() {
        return logoPic;
    }

    public void setLogoPic(String logoPic) {
        this.logoPic = logoPic;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getMorphological() {
        return morphological;
    }

    public void setMorphological(String morphological) {
        this.morphological = morphological;
    }

    /**
     * disease pairs with diseaseProtection, and pestis with pestisProtection. Each field is set on
     * its own, so one of a pair can be present without the other.
     */
    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getDiseaseProtection() {
        return diseaseProtection;
    }

    public void setDiseaseProtection(String diseaseProtection) {
        this.diseaseProtection = diseaseProtection;
    }

    public String getPestis() {
        return pestis;
    }

    public void setPestis(String pestis) {
        this.pestis = pestis;
    }

    public String getPestisProtection() {
        return pestisProtection;
    }

    public void setPestisProtection(String pestisProtection) {
        this.pestisProtection = pestisProtection;
    }

    public String getCuring() {
        return curing;
    }

    public void setCuring(String curing) {
        this.curing = curing;
    }

    /**
     * Category links are stored as ids only. classlyId holds the category id and childClasslyId
     * the child id, so they resolve against Classly records rather than nested objects.
     */
    public String getClasslyId() {
        return classlyId;
    }

    public void setClasslyId(String classlyId) {
        this.classlyId = classlyId;
    }

    public String getChildClasslyId() {
        return childClasslyId;
    }

    public void setChildClasslyId(String childClasslyId) {
        this.childClasslyId = childClasslyId;
    }

    /**
     * The fit-location and garden-use links are ids as well, separate from the main category pair
     * above.
     */
    public String getFitClasslyId() {
        return fitClasslyId;
    }

    public void setFitClasslyId(String fitClasslyId) {
        this.fitClasslyId = fitClasslyId;
    }

    public String getPurposeClasslyId() {
        return purposeClasslyId;
    }

    public void setPurposeClasslyId(String purposeClasslyId) {
        this.purposeClasslyId = purposeClasslyId;
    }

    /**
     * The price is text, for example "120", and has to be parsed before any arithmetic; it is null
     * when never set.
     */
    public String getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(String defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    /**
     * Returns whatever was last set, including a value from the one-argument constructor.
     */
    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFit() {
        return fit;
    }

    public void setFit(String fit) {
        this.fit = fit;
    }

    public String getEnvy() {
        return envy;
    }

    public void setEnvy(String envy) {
        this.envy = envy;
    }
}
