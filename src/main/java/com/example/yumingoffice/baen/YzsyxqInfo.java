/*
 * Holds one seal-use record: the seal's type code and name, the user's name and address, and the
 * use time. It has only getters and no constructor, so its fields are filled reflectively, for
 * example by a JSON parser.
 */
package com.example.yumingoffice.baen;

public class YzsyxqInfo {

    public static class DataBean {
        /**
         * An int here, whereas ZmInfo.ElementsBean carries the seal type as a String.
         */
        private int signetType;
        private String signetName;
        private String userName;
        private String userAddr;
        private String useTime;

        public int getSignetType() {
            return signetType;
        }

        public String getSignetName() {
            return signetName;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserAddr() {
            return userAddr;
        }

        public String getUseTime() {
            return useTime;
        }
    }
}
