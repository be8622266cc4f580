/*
 * Mutable holder for a user's id, name and mobile number, all Strings with matching getters and
 * setters and no checks on what is stored, so null or empty values pass through unchanged.
 */
package com.example.yumingoffice.baen;

public class TransfetData {
    private String userId;
    private String userName;
    private String userMobile;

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

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
