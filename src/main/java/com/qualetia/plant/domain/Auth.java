/*
 * Serializable record for one verification submission. It holds ids for the verification and the
 * merchant, two card image references and a license, a real name, a personal number and a status,
 * all as Strings. The fields are public, and the getters and setters read and write them directly
 * with no checks, so null or empty values pass through unchanged.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class Auth implements Serializable {
	public String authId;
	public String merchantId;
	public String cardFront;
	public String cardBehind;
	public String license;
	public String realName;
	public String personalNumber;
	/**
	 * Status is free text; nothing in this class restricts it to a set of values.
	 */
	public String status;

	public String getAuthId() {
		return authId;
	}

	public void setAuthId(String authId) {
		this.authId = authId;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getCardFront() {
		return cardFront;
	}

	public void setCardFront(String cardFront) {
		this.cardFront = cardFront;
	}

	public String getCardBehind() {
		return cardBehind;
	}

	public void setCardBehind(String cardBehind) {
		this.cardBehind = cardBehind;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getPersonalNumber() {
		return personalNumber;
	}

	public void setPersonalNumber(String personalNumber) {
		this.personalNumber = personalNumber;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
