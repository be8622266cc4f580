/*
 * Read-only holder: all three values are text with no setters, so they are filled from outside and
 * callers compare them as strings, including a rowKey of "0" or empty.
 */
package com.example.sealsignbao.realname.model;

/**
 * The user's face record: rowKey ("0" or empty when none) and the face login and face signing
 * switches (numbers as text).
 */
public class AdminUserFaceBean {

    private String rowKey;
    private String loginStatus;
    private String switchStatus;

    public String getRowKey() {
        return rowKey;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }
}
