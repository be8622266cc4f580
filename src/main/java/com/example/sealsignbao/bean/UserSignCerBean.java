/*
 * Holds five String values (an account id, two further ids, a name and a provider type) with plain
 * getters and setters. These neither check nor default anything, so unset values read as null.
 */
package com.example.sealsignbao.bean;

public class UserSignCerBean {

    private String accountId;
    /**
     * userCertAuthId and certAuthId are distinct fields, so setting one does not change the other.
     */
    private String userCertAuthId;
    private String certAuthId;
    private String caName;
    private String providerType;

    public String getUserCertAuthId() {
        return userCertAuthId;
    }

    public void setUserCertAuthId(String userCertAuthId) {
        this.userCertAuthId = userCertAuthId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCertAuthId() {
        return certAuthId;
    }

    public void setCertAuthId(String certAuthId) {
        this.certAuthId = certAuthId;
    }

    public String getCaName() {
        return caName;
    }

    public void setCaName(String caName) {
        this.caName = caName;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }
}
