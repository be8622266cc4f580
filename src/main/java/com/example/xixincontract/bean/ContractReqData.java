/*
 * Read-only view of the contract behind a seal application. It gives the signing process id, the
 * company's id and name, and the applicant's name.
 */
package com.example.xixincontract.bean;

/**
 * A contract that a seal application refers to: its signing process, company and applicant.
 */
public class ContractReqData {

    private String signProcessId;
    private String entId;
    private String entName;
    private String userName;

    public String getSignProcessId() {
        return signProcessId;
    }

    public String getEntId() {
        return entId;
    }

    public String getEntName() {
        return entName;
    }

    public String getUserName() {
        return userName;
    }
}
