/*
 * Extends BaseResponse with one Serializable DataBean describing an enterprise: name, codes,
 * address, phone, bank details, ids, collection state and logo. The outer data field is read-only.
 * DataBean has setters for name, address, phone, taxpayer number, bank card, bank name and credit
 * code, so a caller can edit those on a loaded object. All fields are strings or longs, so the
 * object can be serialized whole.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;

public class QueryCompanyBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String entName;
        private String cardNo;
        private String registeredAddress;
        private String phone;
        private String taxpayerNum;
        private String legalPerson;
        private String bankCard;
        private String bankName;
        /**
         * A primitive long, so an absent id reads as 0 rather than null; the same holds for entId.
         */
        private long objectId;
        private String userCollectionId;
        /**
         * A String, not a boolean, so callers compare its text; it has no setter.
         */
        private String isCollected;
        private String creditCode;
        /**
         * A long here but a String in HomeBean.EntListBean, so matching an enterprise across the
         * two needs a conversion, for example String.valueOf(entId).
         */
        private long entId;
        private String logo;

        public String getEntName() {
            return entName;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getRegisteredAddress() {
            return registeredAddress;
        }

        public void setRegisteredAddress(String registeredAddress) {
            this.registeredAddress = registeredAddress;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTaxpayerNum() {
            return taxpayerNum;
        }

        public void setTaxpayerNum(String taxpayerNum) {
            this.taxpayerNum = taxpayerNum;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public long getObjectId() {
            return objectId;
        }

        public String getUserCollectionId() {
            return userCollectionId;
        }

        public String getIsCollected() {
            return isCollected;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public long getEntId() {
            return entId;
        }

        public String getLogo() {
            return logo;
        }
    }
}
