/*
 * Describes one seal entry through the nested DataBean; the outer class declares nothing else.
 */
package com.example.yumingoffice.baen;

public class SpanBean {

    /**
     * Getters only. signetId is an int here, while SealListBean and SerachBean use long for
     * signetId, so values above 2147483647 cannot fit this field.
     */
    public static class DataBean {
        private String signetName;
        private int signetId;
        private String state;
        private String icon;
        private String signetUnitType;
        private String msg;
        private String qrString;

        public String getSignetName() {
            return signetName;
        }

        public int getSignetId() {
            return signetId;
        }

        public String getState() {
            return state;
        }

        public String getIcon() {
            return icon;
        }

        public String getSignetUnitType() {
            return signetUnitType;
        }

        public String getMsg() {
            return msg;
        }

        public String getQrString() {
            return qrString;
        }
    }
}
