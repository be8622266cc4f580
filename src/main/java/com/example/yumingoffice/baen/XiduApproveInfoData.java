/*
 * Read-only record of one approval request, keyed by taskId, with applicant details and the
 * requested items as plain Strings.
 */
package com.example.yumingoffice.baen;

/**
 * A seal-use check request to approve: who applied and why, and which items the approver grants
 * (checkItems holds codes such as "sqxx", "spxx", "qzxx").
 */
public class XiduApproveInfoData {

    private String taskId;
    private String userName;
    private String mobile;
    private String entName;
    private String addTime;
    private String applyReason;
    /**
     * All requested items sit in one String; this class neither splits nor validates it, so
     * parsing out the individual codes is left to the caller.
     */
    private String checkItems;

    public String getTaskId() {
        return taskId;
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
