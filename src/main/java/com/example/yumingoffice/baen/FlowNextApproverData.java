/*
 * Holds the users offered for a role, each with a userName, userPic, roleName, roleId and a can
 * flag. userName, userPic and can have setters and can be edited after loading; roleName and
 * roleId stay read-only.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class FlowNextApproverData {
    private List<RoleUsersBean> roleUsers;

    public List<RoleUsersBean> getRoleUsers() {
        return roleUsers;
    }

    public static class RoleUsersBean {
        private String userName;
        /**
         * Primitive, so an unset value reads as false.
         */
        private boolean can;
        private String userPic;
        private String roleName;
        private int roleId;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public boolean isCan() {
            return can;
        }

        public void setCan(boolean can) {
            this.can = can;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getRoleId() {
            return roleId;
        }
    }
}
