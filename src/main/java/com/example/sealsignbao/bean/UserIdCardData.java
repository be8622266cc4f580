/*
 * Serializable holder of identity-card details whose getters mostly prepare values for display: a
 * null or empty value comes back as "", and expiryDate, issuingDate and birthDate are cut to their
 * first ten characters. Setters store values unchanged, so the raw text is kept and the trimming
 * happens on every read. The three card image fields are the exception and return their values as
 * stored, null included.
 */
package com.example.sealsignbao.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class UserIdCardData implements Serializable {

    /**
     * Dates are kept whole, and only their getters shorten them.
     */
    private String expiryDate;
    private String issuingDate;

    /**
     * cardFront, cardReverse and cardInHand have plain getters, so unlike the other fields they
     * can return null.
     */
    private String cardFront;
    private String cardReverse;
    private String cardInHand;

    private String address;
    private String areaPName;
    private String areaSName;
    private String areaXName;
    private String gender;
    private String nation;
    private String picType;
    private String idCardNo;
    private String picName;
    private String riskType;

    private String imageStatus;
    private String birthDate;
    private String logId;
    private String customerLogId;
    private String issuingAuthority;
    private String name;

    public String getExpiryDate() {
        // TextUtils.isEmpty is true for null and for "", so both give "". A non-empty value
        // shorter than ten characters makes substring throw StringIndexOutOfBoundsException, and a
        // nineteen-character value comes back as its first ten.
        if (TextUtils.isEmpty(expiryDate)) {
            return "";
        } else {
            return expiryDate.substring(0, 10);
        }
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getIssuingDate() {
        // Same rule as getExpiryDate: "" for null or empty, otherwise the first ten characters,
        // with the same ten-character minimum.
        if (TextUtils.isEmpty(issuingDate)) {
            return "";
        } else {
            return issuingDate.substring(0, 10);
        }
    }

    public void setIssuingDate(String issuingDate) {
        this.issuingDate = issuingDate;
    }

    public String getCardFront() {
        return cardFront;
    }

    public void setCardFront(String cardFront) {
        this.cardFront = cardFront;
    }

    public String getCardReverse() {
        return cardReverse;
    }

    public void setCardReverse(String cardReverse) {
        this.cardReverse = cardReverse;
    }

    public String getCardInHand() {
        return cardInHand;
    }

    public void setCardInHand(String cardInHand) {
        this.cardInHand = cardInHand;
    }


    public String getAddress() {
        // Null and empty both become "", so callers can concatenate or display the result without
        // a null check, and any other text is returned whole.
        if (TextUtils.isEmpty(address)) {
            return "";
        } else {
            return address;
        }
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaPName() {
        // The three area-name getters follow the same rule, each on its own field, and none
        // combines them.
        if (TextUtils.isEmpty(areaPName)) {
            return "";
        } else {
            return areaPName;
        }
    }

    public void setAreaPName(String areaPName) {
        this.areaPName = areaPName;
    }

    public String getAreaSName() {
        if (TextUtils.isEmpty(areaSName)) {
            return "";
        } else {
            return areaSName;
        }
    }

    public void setAreaSName(String areaSName) {
        this.areaSName = areaSName;
    }

    public String getAreaXName() {
        if (TextUtils.isEmpty(areaXName)) {
            return "";
        } else {
            return areaXName;
        }
    }

    public void setAreaXName(String areaXName) {
        this.areaXName = areaXName;
    }

    public String getGender() {
        if (TextUtils.isEmpty(gender)) {
            return "";
        } else {
            return gender;
        }

    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNation() {
        if (TextUtils.isEmpty(nation)) {
            return "";
        } else {
            return nation;
        }
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPicType() {
        if (TextUtils.isEmpty(picType)) {
            return "";
        } else {
            return picType;
        }
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getIdCardNo() {
        // The id number is returned as stored text, with no length or checksum check.
        if (TextUtils.isEmpty(idCardNo)) {
            return "";
        } else {
            return idCardNo;
        }
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPicName() {
        if (TextUtils.isEmpty(picName)) {
            return "";
        } else {
            return picName;
        }
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getImageStatus() {
        if (TextUtils.isEmpty(imageStatus)) {
            return "";
        } else {
            return imageStatus;
        }
    }

    public void setImageStatus(String imageStatus) {
        this.imageStatus = imageStatus;
    }

    public String getBirthDate() {
        // Cut to ten characters like the other two dates; a value of exactly ten characters is
        // returned whole.
        if (TextUtils.isEmpty(birthDate)) {
            return "";
        } else {
            return birthDate.substring(0, 10);
        }
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * customerLogId and logId are separate fields with separate accessors, so setting one leaves
     * the other as it was.
     */
    public String getCustomerLogId() {
        if (TextUtils.isEmpty(customerLogId)) {
            return "";
        } else {
            return customerLogId;
        }
    }

    public void setCustomerLogId(String customerLogId) {
        this.customerLogId = customerLogId;
    }

    public String getIssuingAuthority() {
        if (TextUtils.isEmpty(issuingAuthority)) {
            return "";
        } else {
            return issuingAuthority;
        }
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    /**
     * riskType is returned as stored, never mapped or validated; only null and "" are replaced.
     */
    public String getRiskType() {
        if (TextUtils.isEmpty(riskType)) {
            return "";
        } else {
            return riskType;
        }
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return "";
        } else {
            return name;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogId() {
        if (TextUtils.isEmpty(logId)) {
            return "";
        } else {
            return logId;
        }
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }
}
