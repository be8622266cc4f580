/*
 * Request and response body for one electronic invoice, built on RequestBean with the value passed
 * to the constructor. Code number, check code, issue time, amount and file can be both read and
 * set. id can only be read, and logType and token can only be set, so they are filled on the way
 * out and never read back through this class.
 */
package com.example.xixinaccount.bean;

import com.example.sealsignbao.bean.RequestBean;

/**
 * An electronic invoice: sent to be stored (with the user's token) and listed back; passed between
 * screens in a Bundle.
 */
public class InvoiceInfoBean extends RequestBean {

    /**
     * Read-only here; the only way it gets a value is from data the bean is built from, never from
     * a setter.
     */
    private String id;
    private String einvoiceType;
    private String einvoiceCode;
    private String einvoiceNumber;
    private String checkCode;
    private String issueTime;
    /**
     * Kept as text, so any amount arithmetic has to parse it first.
     */
    private String amount;
    private String einvoiceFile;
    /**
     * logType and token have setters but no getters: they are outbound-only values.
     */
    private String logType;
    private String token;

    public InvoiceInfoBean(String v) {
        super(v);
    }

    public String getId() {
        return id;
    }

    public String getEinvoiceType() {
        return einvoiceType;
    }

    public void setEinvoiceType(String einvoiceType) {
        this.einvoiceType = einvoiceType;
    }

    public String getEinvoiceCode() {
        return einvoiceCode;
    }

    public void setEinvoiceCode(String einvoiceCode) {
        this.einvoiceCode = einvoiceCode;
    }

    public String getEinvoiceNumber() {
        return einvoiceNumber;
    }

    public void setEinvoiceNumber(String einvoiceNumber) {
        this.einvoiceNumber = einvoiceNumber;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEinvoiceFile() {
        return einvoiceFile;
    }

    public void setEinvoiceFile(String einvoiceFile) {
        this.einvoiceFile = einvoiceFile;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
