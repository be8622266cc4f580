/*
 * The caller fills the header fields and the item list through setters. The item type is the same
 * one FinanceInfoProcessBaseBean uses to show a claim's lines, so a request and its later display
 * share one shape.
 */
package com.example.xixinaccount.bean;

import com.example.sealsignbao.bean.RequestBean;

import java.io.Serializable;
import java.util.List;

/**
 * An expense claim to start: title, total, approvers and the claimed items.
 */
public class AddAccountBean extends RequestBean {

    private String title;
    /**
     * The total is a String, while each item's amount is a double. Nothing in this class checks
     * that the items add up to the total.
     */
    private String totalMoney;
    private List<Integer> approverIds;
    private List<ReimbrurseListBean> reimbrurseList;

    /**
     * v is passed unchanged to RequestBean.
     */
    public AddAccountBean(String v) {
        super(v);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setApproverIds(List<Integer> approverIds) {
        this.approverIds = approverIds;
    }

    public void setReimbrurseList(List<ReimbrurseListBean> reimbrurseList) {
        this.reimbrurseList = reimbrurseList;
    }

    /**
     * One claimed item: what, how much, why, its cost type, department and invoice (einvoiceId -1
     * when none).
     */
    public static class ReimbrurseListBean implements Serializable {

        /**
         * Items are Serializable so that a list of them can travel in an Intent or Bundle. Every
         * field is a String or a primitive, which keeps that working.
         */
        private String content;
        /**
         * A double can carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004, so sums of
         * amounts need rounding before display or comparison.
         */
        private double amount;
        private String reason;
        private String costType;
        private String costName;
        /**
         * deptId and deptName are stored separately and nothing links them, so both should come
         * from the same DepartmentBean.
         */
        private String deptId;
        private String deptName;
        /**
         * An int starts at 0, so an item whose setEinvoiceId is never called carries 0 rather than
         * -1.
         */
        private int einvoiceId;
        private String einvoiceFile;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getCostType() {
            return costType;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        public String getCostName() {
            return costName;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public int getEinvoiceId() {
            return einvoiceId;
        }

        public void setEinvoiceId(int einvoiceId) {
            this.einvoiceId = einvoiceId;
        }

        public String getEinvoiceFile() {
            return einvoiceFile;
        }

        public void setEinvoiceFile(String einvoiceFile) {
            this.einvoiceFile = einvoiceFile;
        }
    }
}
