/*
 * A wrapper with a single list field and a getter only.
 */
package com.example.xixinaccount.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The users who hold an approver role.
 */
public class ApproveBean {

    /**
     * The list is null until it is filled, so callers must check it before iterating.
     */
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    /**
     * One user of the role; passed back to the form as an Intent extra.
     */
    public static class ElementsBean implements Serializable {

        /**
         * Each user carries two separate ids, roleUserId and userId.
         */
        private int roleUserId;
        private int userId;
        private String userName;
        private String userPic;
        private String userPicPath;

        public int getRoleUserId() {
            return roleUserId;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getUserPicPath() {
            return userPicPath;
        }
    }
}
