/*
 * Extends BaseResponse with a list of company records, each a read-only set of Strings: name,
 * registered address, taxpayer number, bank card, bank name, card number and phone.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class UserCompaListBean extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String entName;
        private String registeredAddress;
        /**
         * Identifier-like values such as taxpayerNum, bankCard and cardNo are Strings, so leading
         * zeros survive; converting one to a number would drop them, turning "0123" into 123.
         */
        private String taxpayerNum;
        private String bankCard;
        private String bankName;
        private String cardNo;
        private String phone;

        public String getEntName() {
            return entName;
        }

        public String getRegisteredAddress() {
            return registeredAddress;
        }

        public String getTaxpayerNum() {
            return taxpayerNum;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getPhone() {
            return phone;
        }
    }
}
