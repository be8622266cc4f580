/*
 * Carries a list of enterprise records. The outer class declares nothing: DataBean wraps the list,
 * and each EntListBean holds one enterprise's fields as strings with getters only. Nothing in
 * these classes assigns a field, so every getter returns null until something writes the private
 * fields directly, such as a reflection-based deserializer.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;
import java.util.List;

public class HomeBean {

    public static class DataBean {
        private List<EntListBean> entList;

        public List<EntListBean> getEntList() {
            return entList;
        }

        /**
         * Serializable, so one enterprise record can be stored or passed on its own; being a
         * static nested class, it does not need the enclosing DataBean to be serializable too. No
         * serialVersionUID is declared, so the computed one changes whenever fields are added or
         * removed.
         */
        public static class EntListBean implements Serializable {
            private String entName;
            private String creditCode;
            private String registeredAddress;
            private String phone;
            private String bankName;
            private String bankCard;
            private String cardNo;
            private String qrUrl;
            private String entId;
            /**
             * Held as a String, not a boolean, so callers compare its text; getIsDefault returns
             * it unchanged.
             */
            private String isDefault;

            public String getEntName() {
                return entName;
            }

            public String getCreditCode() {
                return creditCode;
            }

            public String getRegisteredAddress() {
                return registeredAddress;
            }

            public String getPhone() {
                return phone;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankCard() {
                return bankCard;
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getQrUrl() {
                return qrUrl;
            }

            public String getEntId() {
                return entId;
            }

            public String getIsDefault() {
                return isDefault;
            }
        }
    }
}
