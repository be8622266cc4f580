/*
 * Result of a lookup by mobile number. It holds the user's own details and the list of companies
 * that user belongs to. Each EntListBean is shown by its entName. The user data is read-only here.
 */
package com.example.xixincontract.bean;

import com.bigkoo.pickerview.c.a;

import java.util.List;

/**
 * A user found by mobile number, with the companies they belong to.
 */
public class SignPeopleData {

    /**
     * The found user's ids, names, picture and isReal flag, all as strings.
     */
    private UserInfoDtoBean userInfoDto;
    /**
     * Every company the user is a member of; the user may belong to several.
     */
    private List<EntListBean> entList;

    public UserInfoDtoBean getUserInfoDto() {
        return userInfoDto;
    }

    public List<EntListBean> getEntList() {
        return entList;
    }

    public static class UserInfoDtoBean {

        private String userId;
        private String userName;
        private String loginName;
        private String userPic;
        /**
         * Kept as a string exactly as received; the code shown here never interprets it.
         */
        private String isReal;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getIsReal() {
            return isReal;
        }
    }

    /**
     * A company of the user (shown by its name).
     */
    public static class EntListBean implements a {

        private String entId;
        private String entName;

        public String getEntId() {
            return entId;
        }

        public String getEntName() {
            return entName;
        }

        @Override
        public String getPickerViewText() {
            return entName;
        }
    }
}
