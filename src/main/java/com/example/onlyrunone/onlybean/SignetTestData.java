/*
 * Holds one signet record with customer, model, certificate, size and registration properties as a
 * flat set of fields. Each field has its own getter and setter that store or return the value
 * unchanged, with no validation or conversion, so an instance reflects exactly what callers last
 * set. Unset int fields read as 0 and unset String fields as null.
 */
package com.example.onlyrunone.onlybean;

public class SignetTestData {

    private String signetId;
    private String signetName;
    /**
     * Codes such as signetType pair with a description field such as signetTypeDesc. The two are
     * set separately, and nothing keeps them in step.
     */
    private int signetType;
    private String signetTypeDesc;
    private int signetStatus;
    private String signetStatusDesc;
    private int signetModelType;
    private String signetModelTypeDesc;
    /**
     * customerId and customerName are separate strings; setting one neither fills nor checks the
     * other.
     */
    private String customerId;
    private String customerName;
    private String signetModelIcon;
    /**
     * Stored as raw text with no parsing, like productDate at the end of the class.
     */
    private String signatureModelTime;
    private String certificateId;
    /**
     * Height and width are plain ints with no range check. An unset size reads as 0 by 0, so
     * callers cannot tell it apart from one set to zero.
     */
    private int signetHeight;
    private int signetWidth;
    private int signetOwnerType;
    private String signetOwnerTypeDesc;
    private String signetRegistrationId;
    /**
     * registrationStatus and registrationDesc pair the same way as the other code and description
     * fields. Neither depends on signetRegistrationId being set.
     */
    private int registrationStatus;
    private String registrationDesc;
    private String productDate;

    public String getSignetId() {
        return signetId;
    }

    /**
     * Stores the reference as given, null included.
     */
    public void setSignetId(String signetId) {
        this.signetId = signetId;
    }

    public String getSignetName() {
        return signetName;
    }

    public void setSignetName(String signetName) {
        this.signetName = signetName;
    }

    public int getSignetType() {
        return signetType;
    }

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

    public String getSignetModelIcon() {
        return signetModelIcon;
    }

    public void setSignetModelIcon(String signetModelIcon) {
        this.signetModelIcon = signetModelIcon;
    }

    public String getSignatureModelTime() {
        return signatureModelTime;
    }

    public void setSignatureModelTime(String signatureModelTime) {
        this.signatureModelTime = signatureModelTime;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public int getSignetHeight() {
        return signetHeight;
    }

    public void setSignetHeight(int signetHeight) {
        this.signetHeight = signetHeight;
    }

    public int getSignetWidth() {
        return signetWidth;
    }

    public void setSignetWidth(int signetWidth) {
        this.signetWidth = signetWidth;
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

    public String getSignetRegistrationId() {
        return signetRegistrationId;
    }

    public void setSignetRegistrationId(String signetRegistrationId) {
        this.signetRegistrationId = signetRegistrationId;
    }

    public int getRegistrationStatus() {
        return registrationStatus;
    }

    /**
     * Accepts any int; there is no check against a set of known status values.
     */
    public void setRegistrationStatus(int registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public String getRegistrationDesc() {
        return registrationDesc;
    }

    public void setRegistrationDesc(String registrationDesc) {
        this.registrationDesc = registrationDesc;
    }

    public String getProductDate() {
        return productDate;
    }

    /**
     * Any text, including null, is stored without a format check.
     */
    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }
}
