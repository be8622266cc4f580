/*
 * Write-only request body for one operation on a process, built on RequestBean with the
 * constructor's value. Every field has only a setter, so the object is filled and then sent, never
 * read back here.
 */
package com.example.xixinaccount.bean.request;

import com.example.sealsignbao.bean.RequestBean;

import java.util.List;

/**
 * An operation on a process (approve, hand over, comment ...): which process, the user's token,
 * the comment, pictures, next approver, invoices and who gets a copy.
 */
public class OperationBean extends RequestBean {

    private String applyId;
    private String token;
    private String content;
    private String reason;
    private String imageFiles;
    private String nextApprover;
    /**
     * Invoice ids are integers, while copy recipients are string user ids; the two lists are set
     * independently.
     */
    private List<Integer> billIds;
    private List<String> toCopyXixinUserIds;

    public OperationBean(String v) {
        super(v);
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setImageFiles(String imageFiles) {
        this.imageFiles = imageFiles;
    }

    public void setNextApprover(String nextApprover) {
        this.nextApprover = nextApprover;
    }

    public void setBillIds(List<Integer> billIds) {
        this.billIds = billIds;
    }

    public void setToCopyXixinUserIds(List<String> toCopyXixinUserIds) {
        this.toCopyXixinUserIds = toCopyXixinUserIds;
    }
}
