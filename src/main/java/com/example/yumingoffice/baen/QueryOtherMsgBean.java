/*
 * Serves only as a holder for the nested DataBean; the outer class declares no fields or methods
 * of its own.
 */
package com.example.yumingoffice.baen;

public class QueryOtherMsgBean {
    /**
     * One record of three strings, certNo, licensePlate and entName, each null until its setter is
     * called.
     */
    public static class DataBean {

        private String certNo;
        private String licensePlate;
        private String entName;

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public String getEntName() {
            return entName;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }
    }
}
