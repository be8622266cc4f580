/*
 * Carries one picked person without change: the constructor fixes id, name and mobile, and only
 * getters read them back.
 */
package com.example.yumingoffice.activity.newsealprocess;

/**
 * The colleague picked in a person list, posted over EventBus to the screen that opened the list.
 */
public class ApproverSelectedEvent {
    private String userId;
    private String userName;
    private String userMobile;

    /**
     * The values are stored exactly as given, nulls included.
     */
    public ApproverSelectedEvent(String userId, String userName, String userMobile) {
        this.userId = userId;
        this.userName = userName;
        this.userMobile = userMobile;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }
}
