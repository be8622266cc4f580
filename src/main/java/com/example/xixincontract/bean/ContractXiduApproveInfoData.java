/*
 * Read-only data for one seal approval task. All fields are plain strings, including addTime and
 * mobile. The approval screen reads them through the getters.
 */
package com.example.xixincontract.bean;

/**
 * A contract seal task to approve: the contract, who applied and why, and which items the approver
 * checks (checkItems holds codes such as "htxx", "qzxx").
 */
public class ContractXiduApproveInfoData {

    private String taskId;
    private String contractName;
    private String userName;
    private String mobile;
    private String entName;
    private String addTime;
    private String applyReason;
    /**
     * One string rather than a list; the item codes inside it have to be looked for in the text.
     */
    private String checkItems;

    public String getTaskId() {
        return taskId;
    }

    public String getContractName() {
        return contractName;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEntName() {
        return entName;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public String getCheckItems() {
        return checkItems;
    }
}
