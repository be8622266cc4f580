/*
 * Holds one person on a signing task as data with getters only, so its fields are filled from
 * outside this class. Implementing Serializable lets the whole object go through standard Java
 * serialization.
 */
package com.example.sealsignbao.bean;

import java.io.Serializable;

/**
 * A person on a signing task: who, how to show them, and their state on the task (userState "1"
 * started, "2" signed, "3" waiting, "4" cancelled, "5" not needed).
 */
public class UserResBean implements Serializable {

    private String userId;
    private String userName;
    private String mobile;
    private String userPic;
    /**
     * An int, unlike userState, which is text: the codes listed above are compared as strings, but
     * this one as a number.
     */
    private int typestate;
    private String realNameCertification;
    private String updateTime;
    private String userState;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getTypestate() {
        return typestate;
    }

    public String getRealNameCertification() {
        return realNameCertification;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserState() {
        return userState;
    }
}
