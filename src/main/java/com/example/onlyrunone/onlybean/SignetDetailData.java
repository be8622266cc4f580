/*
 * Holds one page of signet records: page position counters plus a list of ElementsBean entries,
 * each a flat set of signet, customer and model properties. Every member is a plain field reached
 * through a getter and setter pair, so callers fill an instance by calling setters in any order
 * and read it back through the getters. No method validates, converts or cross-checks values. Int
 * fields start at 0 and object fields at null until set, and nothing ties the counters to the
 * list.
 */
package com.example.onlyrunone.onlybean;

import java.util.List;

public class SignetDetailData {

    /**
     * No code here checks that currentPage lies within totalPages or that totalElements matches
     * the list size. Each counter keeps whatever value was last set, or 0 if it was never set.
     */
    private int currentPage;
    private int totalPages;
    private int totalElements;
    /**
     * Null until setElements is called. The list reference is stored and returned as is, with no
     * copy, so changes made to the list passed in or through getElements show up in this object
     * too.
     */
    private List<ElementsBean> elements;

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Takes any int, including negatives or values above totalPages.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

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

    /**
     * Returns the same list object that setElements stored, or null if none was set, so callers
     * should check for null before iterating.
     */
    public List<ElementsBean> getElements() {
        return elements;
    }

    /**
     * Replaces the stored reference outright; passing null clears the list.
     */
    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    /**
     * One signet record, declared static so it can be created without an enclosing
     * SignetDetailData instance. All fields are independent, so setting a code never updates its
     * matching description field.
     */
    public static class ElementsBean {

        private String signetId;
        private String signetName;
        private String signetAlias;
        /**
         * Several properties come as a numeric code plus a text field, such as signetType and
         * signetTypeDesc. They are set separately, so a caller that changes one must also set the
         * other to keep them matching. An unset code reads as 0, which cannot be told apart from a
         * code explicitly set to 0.
         */
        private int signetType;
        private String signetTypeDesc;
        private int signetStatus;
        private String signetStatusDesc;
        private String serialNo;
        private String chipNumber;
        /**
         * Kept as raw text with no parsing or format check here, so any comparison or ordering
         * must parse it at the caller.
         */
        private String productDate;
        private String customerId;
        private String customerName;
        /**
         * Model properties mirror the signet ones, with a code and a description for both type and
         * status, followed by a name, two icon strings and several content strings, all stored
         * unchanged.
         */
        private int signetModelType;
        private String signetModelTypeDesc;
        private int signetModelStatus;
        private String signetModelStatusDesc;
        private String signetModelName;
        private String signetModelIcon;
        private String signetModelOriginalIcon;
        /**
         * The head, center and foot content strings are three separate fields with no combined
         * accessor. A caller that needs the whole content must read and join all three itself.
         */
        private String signetModelContentHead;
        private String signetModelContentCenter;
        private String signetModelContentFoot;
        private String signetModelContentIdentifier;
        /**
         * Text value, stored without parsing like productDate.
         */
        private String signetModelModeTime;
        private String signatureNo;
        private int signetCategory;
        private String signetCategoryDesc;
        private int sourceType;
        private String sourceTypeDesc;
        private int signetOwnerType;
        private String signetOwnerTypeDesc;
        /**
         * Last field. Like the other String fields, it stays null until its setter runs.
         */
        private String signetSourceId;

        public String getSignetId() {
            return signetId;
        }

        public void setSignetId(String signetId) {
            this.signetId = signetId;
        }

        public String getSignetName() {
            return signetName;
        }

        public void setSignetName(String signetName) {
            this.signetName = signetName;
        }

        public String getSignetAlias() {
            return signetAlias;
        }

        public void setSignetAlias(String signetAlias) {
            this.signetAlias = signetAlias;
        }

        public int getSignetType() {
            return signetType;
        }

        /**
         * Stores any int; no check against a set of known codes happens here.
         */
        public void setSignetType(int signetType) {
            this.signetType = signetType;
        }

        public String getSignetTypeDesc() {
            return signetTypeDesc;
        }

        public void setSignetTypeDesc(String signetTypeDesc) {
            this.signetTypeDesc = signetTypeDesc;
        }

        public int getSignetStatus() {
            return signetStatus;
        }

        public void setSignetStatus(int signetStatus) {
            this.signetStatus = signetStatus;
        }

        public String getSignetStatusDesc() {
            return signetStatusDesc;
        }

        public void setSignetStatusDesc(String signetStatusDesc) {
            this.signetStatusDesc = signetStatusDesc;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getChipNumber() {
            return chipNumber;
        }

        public void setChipNumber(String chipNumber) {
            this.chipNumber = chipNumber;
        }

        public String getProductDate() {
            return productDate;
        }

        public void setProductDate(String productDate) {
            this.productDate = productDate;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public int getSignetModelType() {
            return signetModelType;
        }

        public void setSignetModelType(int signetModelType) {
            this.signetModelType = signetModelType;
        }

        public String getSignetModelTypeDesc() {
            return signetModelTypeDesc;
        }

        public void setSignetModelTypeDesc(String signetModelTypeDesc) {
            this.signetModelTypeDesc = signetModelTypeDesc;
        }

        public int getSignetModelStatus() {
            return signetModelStatus;
        }

        public void setSignetModelStatus(int signetModelStatus) {
            this.signetModelStatus = signetModelStatus;
        }

        public String getSignetModelStatusDesc() {
            return signetModelStatusDesc;
        }

        public void setSignetModelStatusDesc(String signetModelStatusDesc) {
            this.signetModelStatusDesc = signetModelStatusDesc;
        }

        public String getSignetModelName() {
            return signetModelName;
        }

        public void setSignetModelName(String signetModelName) {
            this.signetModelName = signetModelName;
        }

        public String getSignetModelIcon() {
            return signetModelIcon;
        }

        public void setSignetModelIcon(String signetModelIcon) {
            this.signetModelIcon = signetModelIcon;
        }

        public String getSignetModelOriginalIcon() {
            return signetModelOriginalIcon;
        }

        public void setSignetModelOriginalIcon(String signetModelOriginalIcon) {
            this.signetModelOriginalIcon = signetModelOriginalIcon;
        }

        public String getSignetModelContentHead() {
            return signetModelContentHead;
        }

        public void setSignetModelContentHead(String signetModelContentHead) {
            this.signetModelContentHead = signetModelContentHead;
        }

        public String getSignetModelContentCenter() {
            return signetModelContentCenter;
        }

        public void setSignetModelContentCenter(String signetModelContentCenter) {
            this.signetModelContentCenter = signetModelContentCenter;
        }

        public String getSignetModelContentFoot() {
            return signetModelContentFoot;
        }

        public void setSignetModelContentFoot(String signetModelContentFoot) {
            this.signetModelContentFoot = signetModelContentFoot;
        }

        public String getSignetModelContentIdentifier() {
            return signetModelContentIdentifier;
        }

        public void setSignetModelContentIdentifier(String signetModelContentIdentifier) {
            this.signetModelContentIdentifier = signetModelContentIdentifier;
        }

        public String getSignetModelModeTime() {
            return signetModelModeTime;
        }

        public void setSignetModelModeTime(String signetModelModeTime) {
            this.signetModelModeTime = signetModelModeTime;
        }

        public String getSignatureNo() {
            return signatureNo;
        }

        public void setSignatureNo(String signatureNo) {
            this.signatureNo = signatureNo;
        }

        public int getSignetCategory() {
            return signetCategory;
        }

        public void setSignetCategory(int signetCategory) {
            this.signetCategory = signetCategory;
        }

        public String getSignetCategoryDesc() {
            return signetCategoryDesc;
        }

        public void setSignetCategoryDesc(String signetCategoryDesc) {
            this.signetCategoryDesc = signetCategoryDesc;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public String getSourceTypeDesc() {
            return sourceTypeDesc;
        }

        public void setSourceTypeDesc(String sourceTypeDesc) {
            this.sourceTypeDesc = sourceTypeDesc;
        }

        public int getSignetOwnerType() {
            return signetOwnerType;
        }

        public void setSignetOwnerType(int signetOwnerType) {
            this.signetOwnerType = signetOwnerType;
        }

        public String getSignetOwnerTypeDesc() {
            return signetOwnerTypeDesc;
        }

        public void setSignetOwnerTypeDesc(String signetOwnerTypeDesc) {
            this.signetOwnerTypeDesc = signetOwnerTypeDesc;
        }

        public String getSignetSourceId() {
            return signetSourceId;
        }

        public void setSignetSourceId(String signetSourceId) {
            this.signetSourceId = signetSourceId;
        }
    }
}
