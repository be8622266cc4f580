package com.example.sealsignbao.realname.model;

/**
 * The user's face record: rowKey ("0" or empty when none) and whether face login and face signing
 * are on ("1") or off ("0").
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
