/*
 * Response for one bill, split under data into a bill part and an ent part. Every value, including
 * kphjje, is a String, so any arithmetic on amounts or dates requires parsing first. There are no
 * setters, so all fields stay null unless filled from outside.
 */
package com.example.yumingoffice.baen;

public class BillDetailInfo extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null until set from outside; check it before reading the bill fields.
         */
        private BillBean bill;
        private EntBean ent;

        public BillBean getBill() {
            return bill;
        }

        public EntBean getEnt() {
            return ent;
        }

        public static class BillBean {
            private String fphm;
            private String fpdm;
            private String fpzldm;
            private String kprq;
            private String kphjje;
            private String ghfmc;
            private String ghfDz;
            private String ghfDh;
            private String pdfpath;

            public String getFphm() {
                return fphm;
            }

            public String getFpdm() {
                return fpdm;
            }

            public String getFpzldm() {
                return fpzldm;
            }

            public String getKprq() {
                return kprq;
            }

            /**
             * Kept as a String here, whereas in BillsDetailQueryInfo a field of the same name is a
             * double.
             */
            public String getKphjje() {
                return kphjje;
            }

            public String getGhfmc() {
                return ghfmc;
            }

            public String getGhfDz() {
                return ghfDz;
            }

            public String getGhfDh() {
                return ghfDh;
            }

            public String getPdfpath() {
                return pdfpath;
            }
        }

        /**
         * Company details for the ent part: entName, taxpayerNum, businessAddress and phone, all
         * read-only Strings.
         */
        public static class EntBean {
            private String entName;
            private String taxpayerNum;
            private String businessAddress;
            private String phone;

            public String getEntName() {
                return entName;
            }

            public String getTaxpayerNum() {
                return taxpayerNum;
            }

            public String getBusinessAddress() {
                return businessAddress;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
