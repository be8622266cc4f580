/*
 * Setters only. Unlike an expense claim, one cost type, department and reason cover the whole
 * amount, with no list of items.
 */
package com.example.xixinaccount.bean;

import com.example.sealsignbao.bean.RequestBean;

import java.util.List;

/**
 * A cash advance to start.
 */
public class AddDrawMoneyBean extends RequestBean {

    private String title;
    private String totalMoney;
    private String costType;
    private String deptId;
    private String deptName;
    private String reason;
    /**
     * All attachments travel in this single String.
     */
    private String files;
    /**
     * Approvers are a list of integer ids, as in the other request beans.
     */
    private List<Integer> approverIds;

    public AddDrawMoneyBean(String v) {
        super(v);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setApproverIds(List<Integer> approverIds) {
        this.approverIds = approverIds;
    }
}
