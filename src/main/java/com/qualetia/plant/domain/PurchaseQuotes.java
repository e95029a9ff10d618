/*
 * Describes one quote made against a purchase request. It is linked to that request only by the
 * purchaseId string, and the quoting user is held as a User object. Prices and times are plain
 * strings, and status is a bare int. All members are unchecked getters and setters.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class PurchaseQuotes implements Serializable {

    private String quoteId;

    private String coverPic;

    private String sourceAddress;

    private String purchaseId;

    /**
     * deliveredPrice and truckPrice are separate text amounts. Nothing here parses them, and
     * neither is derived from the other.
     */
    private String deliveredPrice;

    private String truckPrice;

    private String explain;
    /**
     * Java serialization of a quote only succeeds if the User stored here is serializable too.
     */
    private User appUserVo;

    private String createTime;


    /**
     * As a primitive int, status reads 0 when setStatus was never called. Nothing here defines
     * what each value means.
     */
    private int status;

    private String quoteAgent;

    public String getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public String getDeliveredPrice() {
        return deliveredPrice;
    }

    public void setDeliveredPrice(String deliveredPrice) {
        this.deliveredPrice = deliveredPrice;
    }

    public String getTruckPrice() {
        return truckPrice;
    }

    public void setTruckPrice(String truckPrice) {
        this.truckPrice = truckPrice;
    }


    public String getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getQuoteAgent() {
        return quoteAgent;
    }

    public void setQuoteAgent(String quoteAgent) {
        this.quoteAgent = quoteAgent;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }



    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public User getAppUserVo() {
        return appUserVo;
    }

    public void setAppUserVo(User appUserVo) {
        this.appUserVo = appUserVo;
    }
}
