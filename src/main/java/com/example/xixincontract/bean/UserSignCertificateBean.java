/*
 * Groups two boolean flags, hasPersonal and hasEnterprise, with a list of ListBean signet records,
 * all behind plain accessors. The flags are stored on their own and are not computed from the
 * list, so nothing keeps them in step with the entries it holds. The boolean getters take the is
 * prefix, giving isHasPersonal and isHasEnterprise.
 */
package com.example.xixincontract.bean;

import java.io.Serializable;
import java.util.List;

public class UserSignCertificateBean implements Serializable {

    /**
     * Both flags default to false, so a bean whose flags were never set reads the same as one set
     * to false.
     */
    private boolean hasPersonal;
    private boolean hasEnterprise;
    /**
     * The list is null until setList runs, and the setter keeps the caller's list itself, so later
     * changes to that list show through getList.
     */
    private List<ListBean> list;

    public boolean isHasPersonal() {
        return hasPersonal;
    }

    public void setHasPersonal(boolean hasPersonal) {
        this.hasPersonal = hasPersonal;
    }

    public boolean isHasEnterprise() {
        return hasEnterprise;
    }

    public void setHasEnterprise(boolean hasEnterprise) {
        this.hasEnterprise = hasEnterprise;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Holds much the same signet fields as SignetData, but keeps signetHeight and signetWidth as
     * ints, adds updateTime, and has no remark, isSystem or signetIamgeThumbnail. Converting
     * between the two therefore drops those fields or leaves them unset.
     */
    public static class ListBean {

        /**
         * As ints, height and width read 0 when never set, which a caller cannot tell apart from a
         * real zero size.
         */
        private int signetHeight;
        private int signetWidth;
        private String addTime;
        private String signetIamge;
        private String updateTime;
        private String signetOwnerId;
        private String signetId;
        private String signetStatus;
        private String signetOwnerType;
        private String id;
        private String signetType;
        private String signetName;

        public int getSignetHeight() {
            return signetHeight;
        }

        public void setSignetHeight(int signetHeight) {
            this.signetHeight = signetHeight;
        }

        public int getSignetWidth() {
            return signetWidth;
        }

        public void setSignetWidth(int signetWidth) {
            this.signetWidth = signetWidth;
        }

        public String getSignetIamge() {
            return signetIamge;
        }

        public void setSignetIamge(String signetIamge) {
            this.signetIamge = signetIamge;
        }

        public String getSignetName() {
            return signetName;
        }

        public void setSignetName(String signetName) {
            this.signetName = signetName;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getSignetOwnerId() {
            return signetOwnerId;
        }

        public void setSignetOwnerId(String signetOwnerId) {
            this.signetOwnerId = signetOwnerId;
        }

        public String getSignetId() {
            return signetId;
        }

        public void setSignetId(String signetId) {
            this.signetId = signetId;
        }

        public String getSignetStatus() {
            return signetStatus;
        }

        public void setSignetStatus(String signetStatus) {
            this.signetStatus = signetStatus;
        }

        public String getSignetOwnerType() {
            return signetOwnerType;
        }

        public void setSignetOwnerType(String signetOwnerType) {
            this.signetOwnerType = signetOwnerType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSignetType() {
            return signetType;
        }

        public void setSignetType(String signetType) {
            this.signetType = signetType;
        }
    }
}
