/*
 * Serializable bean for a bank card entry: id, bank name and card number, all strings. The card
 * number is stored as given, with no masking or formatting.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class BankInfo implements Serializable {
    private String id;
    private String bankName;
    private String cardNo;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
