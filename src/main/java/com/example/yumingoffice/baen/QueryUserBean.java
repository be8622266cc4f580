/*
 * Extends BaseResponse with one Serializable DataBean describing a user: names, contact details,
 * ids, QR values and switch flags, all stored as strings. The outer data field is read-only.
 * Within DataBean, userName, addr, tel, sex, idCard and isAcceptMsg have setters, so a caller can
 * edit them on a loaded object; the other fields keep the values they were filled with.
 */
package com.example.yumingoffice.baen;

public class QueryUserBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * java.io.Serializable is written out in full because this file has no import for it.
     */
    public static class DataBean implements java.io.Serializable {
        private String userName;
        private String addr;
        private String tel;
        /**
         * A String rather than a boolean, like enterpriseSwitch and isAcceptMsg, so each is tested
         * by comparing its text.
         */
        private String isReal;
        private String jobNo;
        private String qrPersonalCard;
        private String sex;
        private String idCard;
        private String loginName;
        private String eid;
        private String mobile;
        private String enterpriseSwitch;
        private String qrPersonalInfo;
        private String userId;
        /**
         * The only flag here with a setter; a change made through setIsAcceptMsg stays in this
         * object.
         */
        private String isAcceptMsg;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getIsReal() {
            return isReal;
        }

        public String getJobNo() {
            return jobNo;
        }

        public String getQrPersonalCard() {
            return qrPersonalCard;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getEid() {
            return eid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEnterpriseSwitch() {
            return enterpriseSwitch;
        }

        public String getQrPersonalInfo() {
            return qrPersonalInfo;
        }

        public String getUserId() {
            return userId;
        }

        public String getIsAcceptMsg() {
            return isAcceptMsg;
        }

        public void setIsAcceptMsg(String isAcceptMsg) {
            this.isAcceptMsg = isAcceptMsg;
        }
    }
}
