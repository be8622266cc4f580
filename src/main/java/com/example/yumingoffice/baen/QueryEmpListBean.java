/*
 * Carries a list of employee records, each with name, email, mobile, department, picture, sex,
 * first letter and user id as strings. The outer data list has only a getter, but every DataBean
 * field has a setter, so entries can be built or edited in code as well as filled directly.
 * DataBean is Serializable, so one record can be passed on its own.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;
import java.util.List;

public class QueryEmpListBean {
    /**
     * getData returns this stored list itself, so a caller's changes to it show in this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String userName;
        private String userEmail;
        private String mobile;
        private String deptName;
        private String userPic;
        private String sex;
        /**
         * Not derived from userName in this class, and setUserName leaves it unchanged, so both
         * must be set to keep them consistent.
         */
        private String firstLetter;
        private String userId;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
