/*
 * List of bill rows, each with twelve read-only String fields. Unlike BillsDetailQueryInfo, it
 * does not extend BaseResponse, its rows are not Serializable, and kphjje here is a String.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class BillsListBean {
    /**
     * Null until filled from outside; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String billId;
        private String kphjje;
        private String ghfmc;
        private String kpxm;
        private String fphm;
        private String fpdm;
        private String xhfmc;
        private String kprq;
        /**
         * fpzt and fplxzt are separate fields. fplxzt also appears in BillsDetailQueryInfo, while
         * fpzt appears only here.
         */
        private String fpzt;
        private String fplxzt;
        /**
         * Among the bill types, czccph and czczh exist only in this row.
         */
        private String czccph;
        private String czczh;

        public String getBillId() {
            return billId;
        }

        public String getKphjje() {
            return kphjje;
        }

        public String getGhfmc() {
            return ghfmc;
        }

        public String getKpxm() {
            return kpxm;
        }

        public String getFphm() {
            return fphm;
        }

        public String getFpdm() {
            return fpdm;
        }

        public String getXhfmc() {
            return xhfmc;
        }

        public String getKprq() {
            return kprq;
        }

        public String getFpzt() {
            return fpzt;
        }

        public String getFplxzt() {
            return fplxzt;
        }

        public String getCzccph() {
            return czccph;
        }

        public String getCzczh() {
            return czczh;
        }
    }
}
