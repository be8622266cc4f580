/*
 * A plain serializable entity whose eighteen properties map one to one onto the columns of
 * ACCOUNT_CACHE_BEAN. AccountCacheBeanDao reads and writes it through the getters, the setters and
 * the all-arguments constructor. Every value is nullable; a null is stored as SQL NULL and read
 * back as null. Being Serializable, an instance can be put into a Bundle or an Intent extra.
 */
package me.itangqi.greendao;

import java.io.Serializable;

// Written by hand in the form of greenDAO 3 generated code (the generator does not run in this build).
/**
 * Entity mapped to table "ACCOUNT_CACHE_BEAN".
 */
public class AccountCacheBean implements Serializable {

    /**
     * The row key, in column _id. It is null until the row is inserted, after which the DAO writes
     * the new row id here. hasKey tests this field to tell a stored entity from a new one.
     */
    private Long id;
    private String flowType;
    private String title;
    /**
     * Field spellings are repeated in the DAO's Property names and column names, so a rename must
     * be made there as well.
     */
    private String reimbrurseList;
    private String costType;
    private String costName;
    /**
     * Amounts are held as text, so they go to a TEXT column and no rounding or arithmetic happens
     * in this class.
     */
    private String totalMoney;
    private String deptId;
    private String deptName;
    private String reason;
    private String files;
    private String einvoiceFile;
    private String einvoiceInfoId;
    private String receiverName;
    private String receiverBankName;
    private String receiverBankCardNumber;
    /**
     * Every field from flowType to roleOModelsBean is a String stored as TEXT; whatever structure
     * it holds is up to the code that fills it.
     */
    private String roleOModelsBean;
    /**
     * The only number besides id; it is stored in the INTEGER column CREAD_TIME.
     */
    private Long creadTime;

    /**
     * Gives an empty entity for callers that fill it through the setters; the DAO's in-place
     * readEntity also uses the setters.
     */
    public AccountCacheBean() {
    }

    /**
     * Arguments follow column order 0 to 17, which readEntity passes by position. Reordering or
     * adding one must be matched there.
     */
    public AccountCacheBean(Long id, String flowType, String title, String reimbrurseList, String costType, String costName, String totalMoney, String deptId, String deptName, String reason, String files, String einvoiceFile, String einvoiceInfoId, String receiverName, String receiverBankName, String receiverBankCardNumber, String roleOModelsBean, Long creadTime) {
        this.id = id;
        this.flowType = flowType;
        this.title = title;
        this.reimbrurseList = reimbrurseList;
        this.costType = costType;
        this.costName = costName;
        this.totalMoney = totalMoney;
        this.deptId = deptId;
        this.deptName = deptName;
        this.reason = reason;
        this.files = files;
        this.einvoiceFile = einvoiceFile;
        this.einvoiceInfoId = einvoiceInfoId;
        this.receiverName = receiverName;
        this.receiverBankName = receiverBankName;
        this.receiverBankCardNumber = receiverBankCardNumber;
        this.roleOModelsBean = roleOModelsBean;
        this.creadTime = creadTime;
    }

    public Long getId() {
        return id;
    }

    /**
     * The DAO calls this after an insert, with the new row id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReimbrurseList() {
        return reimbrurseList;
    }

    public void setReimbrurseList(String reimbrurseList) {
        this.reimbrurseList = reimbrurseList;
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

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getEinvoiceFile() {
        return einvoiceFile;
    }

    public void setEinvoiceFile(String einvoiceFile) {
        this.einvoiceFile = einvoiceFile;
    }

    public String getEinvoiceInfoId() {
        return einvoiceInfoId;
    }

    public void setEinvoiceInfoId(String einvoiceInfoId) {
        this.einvoiceInfoId = einvoiceInfoId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverBankName() {
        return receiverBankName;
    }

    public void setReceiverBankName(String receiverBankName) {
        this.receiverBankName = receiverBankName;
    }

    public String getReceiverBankCardNumber() {
        return receiverBankCardNumber;
    }

    public void setReceiverBankCardNumber(String receiverBankCardNumber) {
        this.receiverBankCardNumber = receiverBankCardNumber;
    }

    public String getRoleOModelsBean() {
        return roleOModelsBean;
    }

    public void setRoleOModelsBean(String roleOModelsBean) {
        this.roleOModelsBean = roleOModelsBean;
    }

    public Long getCreadTime() {
        return creadTime;
    }

    public void setCreadTime(Long creadTime) {
        this.creadTime = creadTime;
    }
}
