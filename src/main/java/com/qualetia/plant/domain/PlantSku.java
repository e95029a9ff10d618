/*
 * Holds one sellable variant of a plant, as the server describes it. It carries ids, names, both
 * prices, the owning merchant, a cover picture and the variety, plus a nested Merchant object and
 * a list of Specification entries. Every member is a plain getter or setter with no checks, so any
 * field may be null until it is set. It is marked Serializable, but Java serialization only
 * succeeds if the Merchant held in merchantVo is itself serializable.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;
import java.util.List;

public class PlantSku implements Serializable {

    private String plantSkuId;
    private String plantSkuName;
    private String plantName;
    private String plantId;
    /**
     * Both prices are kept as text and nothing here parses them. A caller doing arithmetic must
     * convert them and handle null or non-numeric values itself.
     */
    private String plantSkuPrice;
    private String plantSkuReferencePrice;
    /**
     * merchantId and merchantVo are stored independently. Setting one never updates the other, so
     * they can disagree.
     */
    private String merchantId;
    private String createTime;
    private String coverPic;
    private String varietyName;
    private Merchant merchantVo;
    /**
     * Each Specification can itself nest further Specification lists. Stays null until
     * setSpecificationVos is called, so readers must check for null before iterating.
     */
    private List<Specification> specificationVos;


    public List<Specification> getSpecificationVos() {
        return specificationVos;
    }

    public void setSpecificationVos(List<Specification> specificationVos) {
        this.specificationVos = specificationVos;
    }

    public String getPlantSkuId() {
        return plantSkuId;
    }

    public void setPlantSkuId(String plantSkuId) {
        this.plantSkuId = plantSkuId;
    }

    public String getPlantSkuName() {
        return plantSkuName;
    }

    public void setPlantSkuName(String plantSkuName) {
        this.plantSkuName = plantSkuName;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getPlantSkuPrice() {
        return plantSkuPrice;
    }

    public void setPlantSkuPrice(String plantSkuPrice) {
        this.plantSkuPrice = plantSkuPrice;
    }

    public String getPlantSkuReferencePrice() {
        return plantSkuReferencePrice;
    }

    public void setPlantSkuReferencePrice(String plantSkuReferencePrice) {
        this.plantSkuReferencePrice = plantSkuReferencePrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public Merchant getMerchantVo() {
        return merchantVo;
    }

    public void setMerchantVo(Merchant merchantVo) {
        this.merchantVo = merchantVo;
    }

    public String getVarietyName() {
        return varietyName;
    }

    public void setVarietyName(String varietyName) {
        this.varietyName = varietyName;
    }
}
