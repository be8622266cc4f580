/*
 * Flat holder for thirteen String values: an entity name, six number fields, a seal name and five
 * picture URLs. Each field has a plain getter and setter, no value is checked or converted, and
 * every field is null until its setter runs.
 */
package com.example.onlyrunone.onlybean;

public class EndInfoData {

    private String entName;
    /**
     * Number-like values are kept as Strings, so leading zeros and letters survive and no
     * arithmetic or length check applies.
     */
    private String cardNo;
    private String socialCode;
    private String taxNum;
    private String bankNum;
    private String socialSecurityNum;
    private String providentFundNum;
    private String sealName;
    /**
     * Picture fields hold URL text only; nothing here fetches or validates the address.
     */
    private String yyzzPicUrl;
    private String sNPicUrl;
    private String bankPicUrl;
    private String ukeyPicUrl;
    private String sealPicUrl;

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    /**
     * Returns null for an unset card number, so callers must check before calling String methods
     * on it.
     */
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getSocialCode() {
        return socialCode;
    }

    public void setSocialCode(String socialCode) {
        this.socialCode = socialCode;
    }

    public String getTaxNum() {
        return taxNum;
    }

    public void setTaxNum(String taxNum) {
        this.taxNum = taxNum;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getSocialSecurityNum() {
        return socialSecurityNum;
    }

    public void setSocialSecurityNum(String socialSecurityNum) {
        this.socialSecurityNum = socialSecurityNum;
    }

    public String getProvidentFundNum() {
        return providentFundNum;
    }

    public void setProvidentFundNum(String providentFundNum) {
        this.providentFundNum = providentFundNum;
    }

    public String getSealName() {
        return sealName;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public String getYyzzPicUrl() {
        return yyzzPicUrl;
    }

    public void setYyzzPicUrl(String yyzzPicUrl) {
        this.yyzzPicUrl = yyzzPicUrl;
    }

    /**
     * getsNPicUrl keeps the field's lowercase s; an accessor named getSNPicUrl would yield the
     * bean property SNPicUrl rather than sNPicUrl for introspection-based tools.
     */
    public String getsNPicUrl() {
        return sNPicUrl;
    }

    public void setsNPicUrl(String sNPicUrl) {
        this.sNPicUrl = sNPicUrl;
    }

    public String getBankPicUrl() {
        return bankPicUrl;
    }

    public void setBankPicUrl(String bankPicUrl) {
        this.bankPicUrl = bankPicUrl;
    }

    public String getUkeyPicUrl() {
        return ukeyPicUrl;
    }

    public void setUkeyPicUrl(String ukeyPicUrl) {
        this.ukeyPicUrl = ukeyPicUrl;
    }

    public String getSealPicUrl() {
        return sealPicUrl;
    }

    public void setSealPicUrl(String sealPicUrl) {
        this.sealPicUrl = sealPicUrl;
    }
}
