/*
 * The outer class holds nothing; a list of saved items sits inside DataBean. Each ListBean has
 * read-only objectTitle, url, entId and pUrl. cardNo, state, userCollectionId and
 * registeredAddress have setters, so those four can be changed in place after loading.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class FavoriteInfo {

    public static class DataBean {
        /**
         * Null until filled from outside; check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String cardNo;
            private String objectTitle;
            private String state;
            /**
             * Same name and type as the field in CollectSuccess.DataBean, so a value read there
             * can be stored here with setUserCollectionId.
             */
            private String userCollectionId;
            private String url;
            private String entId;
            private String pUrl;
            private String registeredAddress;

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getObjectTitle() {
                return objectTitle;
            }

            /**
             * A String, not a number or flag, and it can be replaced through setState.
             */
            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getUserCollectionId() {
                return userCollectionId;
            }

            public void setUserCollectionId(String userCollectionId) {
                this.userCollectionId = userCollectionId;
            }

            public String getUrl() {
                return url;
            }

            public String getEntId() {
                return entId;
            }

            public String getPUrl() {
                return pUrl;
            }

            public String getRegisteredAddress() {
                return registeredAddress;
            }

            public void setRegisteredAddress(String registeredAddress) {
                this.registeredAddress = registeredAddress;
            }
        }
    }
}
