/*
 * Holds one row of the SIGN_CONTACTS table: a Long id and ten text fields, each set through the
 * all-fields constructor or its own setter. It implements Serializable, and because every field is
 * a String or Long, the whole object can go through Java serialization. SignContactsDao reads and
 * writes these fields in the same order as the constructor's parameters.
 */
package me.itangqi.greendao;

import java.io.Serializable;

// Written by hand in the form of greenDAO 3 generated code (the generator does not run in this build).
/**
 * Entity mapped to table "SIGN_CONTACTS".
 */
public class SignContacts implements Serializable {

    /**
     * Null until the row is inserted; SignContactsDao then stores the id SQLite generated, and
     * hasKey tests exactly this field.
     */
    private Long id;
    private String userId;
    private String userName;
    private String userPhone;
    private String signType;
    private String userPic;
    private String date;
    private String userIdSelf;
    private String entName;
    private String entId;
    /**
     * Kept as text rather than a boolean; it is stored in and read from a TEXT column without
     * conversion.
     */
    private String isReal;

    public SignContacts() {
    }

    /**
     * The argument order is the table's column order, id first and isReal last, which
     * SignContactsDao.readEntity relies on when it passes columns offset to offset+10.
     */
    public SignContacts(Long id, String userId, String userName, String userPhone, String signType, String userPic, String date, String userIdSelf, String entName, String entId, String isReal) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.userPhone = userPhone;
        this.signType = signType;
        this.userPic = userPic;
        this.date = date;
        this.userIdSelf = userIdSelf;
        this.entName = entName;
        this.entId = entId;
        this.isReal = isReal;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserIdSelf() {
        return userIdSelf;
    }

    public void setUserIdSelf(String userIdSelf) {
        this.userIdSelf = userIdSelf;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getIsReal() {
        return isReal;
    }

    public void setIsReal(String isReal) {
        this.isReal = isReal;
    }
}
