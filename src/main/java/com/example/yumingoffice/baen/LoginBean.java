/*
 * Extends BaseResponse and adds one DataBean with login results. The data field has a getter and a
 * setter, while the nested fields are read-only and stay null until written directly. DataBean is
 * Serializable, so it can be stored or passed on its own.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;

public class LoginBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String token;
        private String userType;
        private String userName;
        private String loginName;
        private String mobile;
        private String userId;

        public String getToken() {
            return token;
        }

        public String getUserType() {
            return userType;
        }

        public String getUserName() {
            return userName;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserId() {
            return userId;
        }
    }
}
