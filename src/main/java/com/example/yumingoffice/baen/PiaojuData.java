/*
 * Holds a list of ElementsBean records together with two counters, totalPages and totalElements.
 * Each ElementsBean is a flat record of strings and ints with plain getters and setters and no
 * checks, so values come back exactly as they were set. Unlike the BaseResponse subclasses beside
 * it, it has no rtnstr wrapper and does not extend BaseResponse.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class PiaojuData {

    /**
     * Both counters are primitive ints, so they read 0, not null, when never set; they are stored
     * as given and never checked against the size of elements.
     */
    private int totalPages;
    private int totalElements;
    /**
     * Null until setElements is called; the list reference is kept as passed, not copied.
     */
    private List<ElementsBean> elements;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public List<ElementsBean> getElements() {
        return elements;
    }

    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    /**
     * One record of the list. String fields default to null and int fields to 0, so a 0 from
     * getEinvoiceNumber, getEinvoiceStatus or getRelatedInvoiceNumber cannot tell an unset value
     * from a real zero.
     */
    public static class ElementsBean {

        /**
         * Stored as given; nothing checks that it is a well-formed URL, so code that opens it
         * should handle a null or malformed value.
         */
        private String pdfurl;
        private String medicalNo;
        private String idCardNo;
        private String id;
        private String einvoiceNo;
        private String einvoiceName;
        private String einvoiceCode;
        /**
         * Held as an int, so a value beyond Integer.MAX_VALUE (2147483647) cannot be stored here
         * and any leading zeros are lost; einvoiceCode, by contrast, is a String.
         */
        private int einvoiceNumber;
        private String einvoiceSpecimenUrl;
        private String einvoiceSpecimenCode;
        private String supervisorAreaCode;
        /**
         * The amount is kept as text, so it must be parsed before any arithmetic or comparison,
         * for example with new BigDecimal(getTotalAmount()); that parse throws if the value is
         * null.
         */
        private String totalAmount;
        /**
         * Stored as a plain String with no format enforced, so comparing or formatting dates needs
         * explicit parsing by the caller.
         */
        private String issueDate;
        private String invoicingPartyCode;
        private String invoicingPartyName;
        private String payerPartyCode;
        private String payerPartyName;
        /**
         * The numeric status and einvoiceStatusDesc are set independently. Nothing here keeps the
         * two in step, so a caller that needs both must read both.
         */
        private int einvoiceStatus;
        private String einvoiceStatusDesc;
        private String relatedInvoiceCode;
        /**
         * Like einvoiceNumber, this is an int paired with a String code (relatedInvoiceCode); the
         * two hold their defaults, 0 and null, when no related record was set.
         */
        private int relatedInvoiceNumber;

        public String getPdfurl() {
            return pdfurl;
        }

        public void setPdfurl(String pdfurl) {
            this.pdfurl = pdfurl;
        }

        public String getMedicalNo() {
            return medicalNo;
        }

        public void setMedicalNo(String medicalNo) {
            this.medicalNo = medicalNo;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEinvoiceNo() {
            return einvoiceNo;
        }

        public void setEinvoiceNo(String einvoiceNo) {
            this.einvoiceNo = einvoiceNo;
        }

        public String getEinvoiceName() {
            return einvoiceName;
        }

        public void setEinvoiceName(String einvoiceName) {
            this.einvoiceName = einvoiceName;
        }

        public String getEinvoiceCode() {
            return einvoiceCode;
        }

        public void setEinvoiceCode(String einvoiceCode) {
            this.einvoiceCode = einvoiceCode;
        }

        public int getEinvoiceNumber() {
            return einvoiceNumber;
        }

        public void setEinvoiceNumber(int einvoiceNumber) {
            this.einvoiceNumber = einvoiceNumber;
        }

        public String getEinvoiceSpecimenUrl() {
            return einvoiceSpecimenUrl;
        }

        public void setEinvoiceSpecimenUrl(String einvoiceSpecimenUrl) {
            this.einvoiceSpecimenUrl = einvoiceSpecimenUrl;
        }

        public String getEinvoiceSpecimenCode() {
            return einvoiceSpecimenCode;
        }

        public void setEinvoiceSpecimenCode(String einvoiceSpecimenCode) {
            this.einvoiceSpecimenCode = einvoiceSpecimenCode;
        }

        public String getSupervisorAreaCode() {
            return supervisorAreaCode;
        }

        public void setSupervisorAreaCode(String supervisorAreaCode) {
            this.supervisorAreaCode = supervisorAreaCode;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getInvoicingPartyCode() {
            return invoicingPartyCode;
        }

        public void setInvoicingPartyCode(String invoicingPartyCode) {
            this.invoicingPartyCode = invoicingPartyCode;
        }

        public String getInvoicingPartyName() {
            return invoicingPartyName;
        }

        public void setInvoicingPartyName(String invoicingPartyName) {
            this.invoicingPartyName = invoicingPartyName;
        }

        public String getPayerPartyCode() {
            return payerPartyCode;
        }

        public void setPayerPartyCode(String payerPartyCode) {
            this.payerPartyCode = payerPartyCode;
        }

        public String getPayerPartyName() {
            return payerPartyName;
        }

        public void setPayerPartyName(String payerPartyName) {
            this.payerPartyName = payerPartyName;
        }

        public int getEinvoiceStatus() {
            return einvoiceStatus;
        }

        public void setEinvoiceStatus(int einvoiceStatus) {
            this.einvoiceStatus = einvoiceStatus;
        }

        public String getEinvoiceStatusDesc() {
            return einvoiceStatusDesc;
        }

        public void setEinvoiceStatusDesc(String einvoiceStatusDesc) {
            this.einvoiceStatusDesc = einvoiceStatusDesc;
        }

        public String getRelatedInvoiceCode() {
            return relatedInvoiceCode;
        }

        public void setRelatedInvoiceCode(String relatedInvoiceCode) {
            this.relatedInvoiceCode = relatedInvoiceCode;
        }

        public int getRelatedInvoiceNumber() {
            return relatedInvoiceNumber;
        }

        public void setRelatedInvoiceNumber(int relatedInvoiceNumber) {
            this.relatedInvoiceNumber = relatedInvoiceNumber;
        }
    }
}
