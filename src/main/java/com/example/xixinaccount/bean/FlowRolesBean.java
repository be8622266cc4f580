package com.example.xixinaccount.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The approval flows that fit a form, each with its approver roles.
 */
public class FlowRolesBean {

    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    /**
     * One flow. Its roles come as roleOModels from the finance service and as roleList from the
     * contract service; ischeck marks the flow chosen on the device.
     */
    public static class ElementsBean implements Serializable {

        private int flowId;
        private String flowName;
        private List<RoleOModelsBean> roleOModels;
        private List<RoleOModelsBean> roleList;
        private boolean ischeck;

        public int getFlowId() {
            return flowId;
        }

        public String getFlowName() {
            return flowName;
        }

        public List<RoleOModelsBean> getRoleOModels() {
            return roleOModels;
        }

        public List<RoleOModelsBean> getRoleList() {
            return roleList;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        /**
         * One approver role of the flow and the user chosen for it (userId 0 or less when none).
         */
        public static class RoleOModelsBean implements Serializable {

            private String roleId;
            private String roleName;
            private int roleUserId;
            private int userId;
            private String userName;
            private String userPicPath;

            public String getRoleId() {
                return roleId;
            }

            public void setRoleId(String roleId) {
                this.roleId = roleId;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setRoleUserId(int roleUserId) {
                this.roleUserId = roleUserId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPicPath() {
                return userPicPath;
            }

            public void setUserPicPath(String userPicPath) {
                this.userPicPath = userPicPath;
            }
        }
    }
}
