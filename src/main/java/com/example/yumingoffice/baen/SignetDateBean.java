/*
 * Holds counts per department and per user: getData() leads to a total count and a list of
 * departments, each with its own count and a list of users. Every count is a String, so totals
 * must be parsed first. Adding them as Strings concatenates, so "3" + "4" gives "34", while
 * Integer.parseInt on each gives 7.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class SignetDateBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DeptResListBean> deptResList;
        private String signetCount;

        public List<DeptResListBean> getDeptResList() {
            return deptResList;
        }

        public String getSignetCount() {
            return signetCount;
        }

        public static class DeptResListBean {
            private String deptName;
            private String deptSignetCount;
            /**
             * Department name and count have setters but this list does not, so the list reference
             * can only change from outside these methods; its elements stay mutable through their
             * own setters.
             */
            private List<UserResListBean> userResList;

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getDeptSignetCount() {
                return deptSignetCount;
            }

            public void setDeptSignetCount(String deptSignetCount) {
                this.deptSignetCount = deptSignetCount;
            }

            public List<UserResListBean> getUserResList() {
                return userResList;
            }

            public static class UserResListBean {
                private String userName;
                private String userCount;

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getUserCount() {
                    return userCount;
                }

                public void setUserCount(String userCount) {
                    this.userCount = userCount;
                }
            }
        }
    }
}
