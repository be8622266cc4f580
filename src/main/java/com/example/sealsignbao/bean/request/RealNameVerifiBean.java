/*
 * Collects what was read from both sides of an ID card, plus the user's name and type, for a
 * real-name submission built on RequestBean. The constructor only passes the version to
 * RequestBean and sets no field here. The card fields have both getters and setters, so the values
 * can be shown and corrected before sending. userName, userType and idCard can only be written,
 * and userId can only be read.
 */
package com.example.sealsignbao.bean.request;

import com.example.sealsignbao.bean.RequestBean;

/**
 * The ID card data of a real-name submission; the answer carries the user id.
 */
public class RealNameVerifiBean extends RequestBean {

    /**
     * No setter, so this is only filled from outside this class; it stays null until then.
     */
    private String userId;
    private String userName;
    private String userType;
    private String idCard;
    private String gender;
    private String nation;
    private String birthDate;
    private String address;
    private String issuingAuthority;
    private String issuingDate;
    private String expiryDate;
    /**
     * idCardFront and idCardBack hold the two card pictures in whatever form the caller gives;
     * nothing here converts them.
     */
    private String idCardFront;
    private String idCardBack;

    /**
     * The version string goes to RequestBean unchanged.
     */
    public RealNameVerifiBean(String version) {
        super(version);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getIssuingDate() {
        return issuingDate;
    }

    public void setIssuingDate(String issuingDate) {
        this.issuingDate = issuingDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }
}
