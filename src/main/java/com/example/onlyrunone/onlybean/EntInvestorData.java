/*
 * Holds one investor as the investor screen fills it; Gson later writes it out by field.
 */
package com.example.onlyrunone.onlybean;

/**
 * An investor of the company being registered: name, id type and id number.
 */
public class EntInvestorData {

    /**
     * The field names are the JSON keys sent on. investorName null marks an investor not yet
     * chosen.
     */
    private String investorName;
    private String idType;
    private String idNo;

    public String getInvestorName() {
        return investorName;
    }

    public void setInvestorName(String investorName) {
        this.investorName = investorName;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
}
