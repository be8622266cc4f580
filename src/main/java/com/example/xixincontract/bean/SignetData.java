/*
 * Describes one signet as fourteen String fields, each with a get/set pair and no checks. Every
 * value, including id, signetWidth and signetHeight, is kept as text, so any arithmetic or numeric
 * comparison needs parsing first. Integer.parseInt throws NumberFormatException on null, empty or
 * non-digit input.
 */
package com.example.xixincontract.bean;

public class SignetData {

    private String addTime;

    private String signetStatus;
    /**
     * id and signetId are separate fields; nothing here keeps them equal or relates one to the
     * other.
     */
    private String id;
    private String signetOwnerType;
    private String signetId;
    private String remark;//备注
    /**
     * signetWidth and signetHeight are Strings here but ints in UserSignCertificateBean.ListBean,
     * so moving a size between the two types needs parsing one way and String.valueOf the other.
     */
    private String signetWidth;
    private String signetIamge;
    /**
     * isSystem is a String, not a boolean, so testing it means comparing text with equals, and an
     * unset field is null rather than false.
     */
    private String isSystem;
    private String signetType;
    private String signetHeight;
    private String signetIamgeThumbnail;
    private String signetOwnerId;

    private String signetName;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSignetName() {
        return signetName;
    }

    public void setSignetName(String signetName) {
        this.signetName = signetName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getSignetHeight() {
        return signetHeight;
    }

    public void setSignetHeight(String signetHeight) {
        this.signetHeight = signetHeight;
    }

    public String getSignetIamgeThumbnail() {
        return signetIamgeThumbnail;
    }

    public void setSignetIamgeThumbnail(String signetIamgeThumbnail) {
        this.signetIamgeThumbnail = signetIamgeThumbnail;
    }

    public String getSignetOwnerId() {
        return signetOwnerId;
    }

    public void setSignetOwnerId(String signetOwnerId) {
        this.signetOwnerId = signetOwnerId;
    }

    public String getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(String isSystem) {
        this.isSystem = isSystem;
    }

    public String getSignetId() {
        return signetId;
    }

    public void setSignetId(String signetId) {
        this.signetId = signetId;
    }

    public String getSignetWidth() {
        return signetWidth;
    }

    public void setSignetWidth(String signetWidth) {
        this.signetWidth = signetWidth;
    }

    public String getSignetStatus() {
        return signetStatus;
    }

    public void setSignetStatus(String signetStatus) {
        this.signetStatus = signetStatus;
    }

    public String getSignetOwnerType() {
        return signetOwnerType;
    }

    public void setSignetOwnerType(String signetOwnerType) {
        this.signetOwnerType = signetOwnerType;
    }

    public String getSignetIamge() {
        return signetIamge;
    }

    public void setSignetIamge(String signetIamge) {
        this.signetIamge = signetIamge;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSignetType() {
        return signetType;
    }

    public void setSignetType(String signetType) {
        this.signetType = signetType;
    }
}
