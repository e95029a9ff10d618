/*
 * Serializable match result with a name and a double score, ids for a catalog plant and a garden
 * plant, and attached detail objects and lists for that match. familyPlantId and plantType have
 * getters only, so no method in this class sets them.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;
import java.util.List;

public class Discern implements Serializable {
    private String name;
    /**苗木id*/
    private String plantId;
    /**我的苗园苗木id*/
    private String familyPlantId;
    /**
     * An int, so it reads 0 when never assigned.
     */
    private int plantType;
    private double score;
    /**
     * The underscore is kept in the accessor names as well, so the bean property reads as
     * baike_info.
     */
    private BaikeInfo baike_info;
    private Plant plantDO;
    private FamilyPlant familyPlantInfoVo;
    /**
     * Related articles and goods are held as lists; either stays null if no setter is called.
     */
    private List<Infomation> informationList;
    private List<DiscernInfo> familyGoods;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getFamilyPlantId() {
        return familyPlantId;
    }


    public int getPlantType() {
        return plantType;
    }

    public BaikeInfo getBaike_info() {
        return baike_info;
    }

    public void setBaike_info(BaikeInfo baike_info) {
        this.baike_info = baike_info;
    }

    public Plant getPlantDO() {
        return plantDO;
    }

    public FamilyPlant getFamilyPlantInfoVo() {
        return familyPlantInfoVo;
    }

    public void setFamilyPlantInfoVo(FamilyPlant familyPlantInfoVo) {
        this.familyPlantInfoVo = familyPlantInfoVo;
    }

    public List<Infomation> getInformationList() {
        return informationList;
    }

    public void setInformationList(List<Infomation> informationList) {
        this.informationList = informationList;
    }

    public List<DiscernInfo> getFamilyGoods() {
        return familyGoods;
    }

    public void setFamilyGoods(List<DiscernInfo> familyGoods) {
        this.familyGoods = familyGoods;
    }

    public void setPlantDO(Plant plantDO) {
        this.plantDO = plantDO;

    }
}
