/*
 * Response describing flows in three levels: each DataBean flow has a name, an id and a list of
 * roles, and each role lists its users. Every level implements Serializable, so a flow can be
 * written out whole with its roles and users. The ischeck flag on a flow and isChecked on a user
 * are separate fields, each with a setter.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;
import java.util.List;

public class GetTaskBean2 extends BaseResponse {
    /**
     * A plain array rather than a List, so its length is fixed once set; null until then.
     */
    private DataBean[] data;

    public DataBean[] getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<RoleListBean> roleList;
        private String flowName;
        private long flowId;
        /**
         * Primitive, defaulting to false, and read through ischeck() rather than an is-prefixed
         * getter.
         */
        private boolean ischeck;

        public List<RoleListBean> getRoleList() {
            return roleList;
        }

        public String getFlowName() {
            return flowName;
        }

        public long getFlowId() {
            return flowId;
        }

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public static class RoleListBean implements Serializable {
            private List<RoleUsersBean> roleUsers;
            private int roleId;
            private String roleName;

            public List<RoleUsersBean> getRoleUsers() {
                return roleUsers;
            }

            /**
             * Stores the given list itself, so later changes to it show through getRoleUsers.
             */
            public void setRoleUsers(List<RoleUsersBean> roleUsers) {
                this.roleUsers = roleUsers;
            }

            public int getRoleId() {
                return roleId;
            }

            public String getRoleName() {
                return roleName;
            }

            public static class RoleUsersBean implements Serializable {
                private long userId;
                private String userName;
                private String userPic;
                /**
                 * A String, unlike the boolean ischeck on DataBean, so testing it means comparing
                 * text.
                 */
                private String isChecked;

                public long getUserId() {
                    return userId;
                }

                public void setUserId(long userId) {
                    this.userId = userId;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getUserPic() {
                    return userPic;
                }

                public void setUserPic(String userPic) {
                    this.userPic = userPic;
                }

                public String getIsChecked() {
                    return isChecked;
                }

                public void setIsChecked(String isChecked) {
                    this.isChecked = isChecked;
                }
            }
        }
    }
}
