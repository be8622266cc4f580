/*
 * Serializable record of one signatory in a signing process: ids, an order number, several status
 * codes, audit stamps, and the ids of a current and a previous signatory. Every field is private
 * with a plain getter and setter that neither check nor convert, so unset ints read as 0 and unset
 * Strings as null. The class declares no serialVersionUID, so the JVM derives one from its
 * structure, and any field change alters it.
 */
package com.example.sealsignbao.bean;

import java.io.Serializable;

public class SignatoryData implements Serializable {

    /**
     * Ids here are Strings, while SignData.ElementsBean stores processId and processSponsorId as
     * ints, so moving values between the two needs conversion.
     */
    private String signatoryId;
    private String processId;
    /**
     * signatureOrder defaults to 0 when unset, which cannot be told apart from an explicit 0.
     */
    private int signatureOrder;
    private String userId;
    /**
     * signatureStatus, reservedStatus, sendState, processStatus, processType and
     * currentSignatureStatus are raw ints, and no constants or range checks are defined here.
     */
    private int signatureStatus;
    private int reservedStatus;
    /**
     * createdBy, createdTime, updatedBy and updatedTime are stored as given text and are not
     * filled in automatically by the setters.
     */
    private String createdBy;
    private String createdTime;
    private String updatedBy;
    private String updatedTime;
    private String signetId;
    private int sendState;
    private String processSummary;
    private String processSponsorId;
    private String signatureDocumentId;
    private int processStatus;
    /**
     * backReason has both accessors here, and the getter returns null, not an empty string, when
     * unset.
     */
    private String backReason;
    private int processType;
    /**
     * currentSignatoryId and preSignatoryId have the same type as signatoryId, so they can be
     * compared directly with equals.
     */
    private String currentSignatoryId;
    private int currentSignatureStatus;
    private String preSignatoryId;
    /**
     * preSignatoryStatus is a String, while currentSignatureStatus and signatureStatus are ints,
     * so comparing them needs a conversion first.
     */
    private String preSignatoryStatus;

    public String getSignatoryId() {
        return signatoryId;
    }

    public void setSignatoryId(String signatoryId) {
        this.signatoryId = signatoryId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public int getSignatureOrder() {
        return signatureOrder;
    }

    public void setSignatureOrder(int signatureOrder) {
        this.signatureOrder = signatureOrder;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSignatureStatus() {
        return signatureStatus;
    }

    /**
     * The setter accepts any int, negative values included.
     */
    public void setSignatureStatus(int signatureStatus) {
        this.signatureStatus = signatureStatus;
    }

    public int getReservedStatus() {
        return reservedStatus;
    }

    public void setReservedStatus(int reservedStatus) {
        this.reservedStatus = reservedStatus;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getSignetId() {
        return signetId;
    }

    public void setSignetId(String signetId) {
        this.signetId = signetId;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getProcessSummary() {
        return processSummary;
    }

    public void setProcessSummary(String processSummary) {
        this.processSummary = processSummary;
    }

    public String getProcessSponsorId() {
        return processSponsorId;
    }

    public void setProcessSponsorId(String processSponsorId) {
        this.processSponsorId = processSponsorId;
    }

    public String getSignatureDocumentId() {
        return signatureDocumentId;
    }

    public void setSignatureDocumentId(String signatureDocumentId) {
        this.signatureDocumentId = signatureDocumentId;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }

    public int getProcessType() {
        return processType;
    }

    public void setProcessType(int processType) {
        this.processType = processType;
    }

    public String getCurrentSignatoryId() {
        return currentSignatoryId;
    }

    public void setCurrentSignatoryId(String currentSignatoryId) {
        this.currentSignatoryId = currentSignatoryId;
    }

    public int getCurrentSignatureStatus() {
        return currentSignatureStatus;
    }

    public void setCurrentSignatureStatus(int currentSignatureStatus) {
        this.currentSignatureStatus = currentSignatureStatus;
    }

    public String getPreSignatoryId() {
        return preSignatoryId;
    }

    public void setPreSignatoryId(String preSignatoryId) {
        this.preSignatoryId = preSignatoryId;
    }

    public String getPreSignatoryStatus() {
        return preSignatoryStatus;
    }

    public void setPreSignatoryStatus(String preSignatoryStatus) {
        this.preSignatoryStatus = preSignatoryStatus;
    }
}
