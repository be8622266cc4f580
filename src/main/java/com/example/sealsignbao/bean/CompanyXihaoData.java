/*
 * Mutable holder of one organization's registration record: sixteen String fields, each with a
 * plain getter and setter that store and return the value unchanged. Nothing is parsed, checked or
 * defaulted, so dates and times stay in whatever text form they were set with, and an unset field
 * reads as null. Unlike UserIdCardData, the getters do not turn null into an empty string, so
 * callers that display these values must handle null themselves.
 */
package com.example.sealsignbao.bean;

/**
 * It does not implement Serializable, so it cannot be passed where a Serializable is required, as
 * SignatoryData and UserIdCardData can.
 */
public class CompanyXihaoData {

    /**
     * organizationId, socialCreditId and businessRegNo are all held as text, so leading zeros or
     * letters survive untouched.
     */
    private String organizationId;
    private String socialCreditId;
    private String signatureNo;
    private String name;
    private String addressDetail;
    private String organizationTypeDesc;
    private String organizationStatusDesc;
    /**
     * validDate and expiryDate are plain strings, and no ordering between them is checked, so
     * comparing them needs parsing by the caller.
     */
    private String validDate;
    private String expiryDate;
    private String enterpriseTypeDesc;
    private String businessRegNo;
    private String businessScope;
    /**
     * regStatus and regType are free text, not codes mapped to enums here, and any value set is
     * kept.
     */
    private String regStatus;
    private String regType;
    /**
     * queryTime and createdTime are likewise strings, so the setters accept any text, including
     * empty.
     */
    private String queryTime;
    private String createdTime;

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getSocialCreditId() {
        return socialCreditId;
    }

    public void setSocialCreditId(String socialCreditId) {
        this.socialCreditId = socialCreditId;
    }

    public String getSignatureNo() {
        return signatureNo;
    }

    public void setSignatureNo(String signatureNo) {
        this.signatureNo = signatureNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getOrganizationTypeDesc() {
        return organizationTypeDesc;
    }

    public void setOrganizationTypeDesc(String organizationTypeDesc) {
        this.organizationTypeDesc = organizationTypeDesc;
    }

    public String getOrganizationStatusDesc() {
        return organizationStatusDesc;
    }

    public void setOrganizationStatusDesc(String organizationStatusDesc) {
        this.organizationStatusDesc = organizationStatusDesc;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getEnterpriseTypeDesc() {
        return enterpriseTypeDesc;
    }

    public void setEnterpriseTypeDesc(String enterpriseTypeDesc) {
        this.enterpriseTypeDesc = enterpriseTypeDesc;
    }

    public String getBusinessRegNo() {
        return businessRegNo;
    }

    public void setBusinessRegNo(String businessRegNo) {
        this.businessRegNo = businessRegNo;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getRegStatus() {
        return regStatus;
    }

    public void setRegStatus(String regStatus) {
        this.regStatus = regStatus;
    }

    public String getRegType() {
        return regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
