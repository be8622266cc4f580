/*
 * Setters only. Besides the title, total, cost type, department and reason shared with the other
 * request beans, it names the payee and the payee's bank account, and links bills by integer id.
 */
package com.example.xixinaccount.bean;

import com.example.sealsignbao.bean.RequestBean;

import java.util.List;

/**
 * A payment to start: what, how much, to whom, with which invoices and approvers.
 */
public class AddPayMoneyBean extends RequestBean {

    private String title;
    /**
     * The total is text, as in the other request beans, so any number-format check has to happen
     * before the setter is called.
     */
    private String totalMoney;
    private String costType;
    private String deptId;
    private String deptName;
    private String reason;
    /**
     * The three receiver fields use the same names as in FinanceInfoProcessBaseBean, where a
     * payment's payee is read back.
     */
    private String receiverName;
    private String receiverBankName;
    /**
     * Because the card number is a String, leading zeros are kept and its length is not limited by
     * any numeric type.
     */
    private String receiverBankCardNumber;
    private List<Integer> billIds;
    private List<Integer> approverIds;

    public AddPayMoneyBean(String v) {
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

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverBankName(String receiverBankName) {
        this.receiverBankName = receiverBankName;
    }

    public void setReceiverBankCardNumber(String receiverBankCardNumber) {
        this.receiverBankCardNumber = receiverBankCardNumber;
    }

    public void setBillIds(List<Integer> billIds) {
        this.billIds = billIds;
    }

    public void setApproverIds(List<Integer> approverIds) {
        this.approverIds = approverIds;
    }
}
