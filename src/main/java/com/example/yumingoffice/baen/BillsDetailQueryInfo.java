/*
 * Response whose data is a list of bill rows. Each row is Serializable, and kphjje is a primitive
 * double that defaults to 0.0 when not set.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;
import java.util.ArrayList;

public class BillsDetailQueryInfo extends BaseResponse {
    /**
     * Declared as ArrayList, so the concrete type is Serializable, along with its DataBean
     * elements.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Primitive, so an absent amount reads as 0.0 rather than null and cannot be told apart
         * from a real zero.
         */
        private double kphjje;
        private String id;
        private String fplxzt;
        private String ghfmc;
        private String xhfmc;
        private String kpxm;
        private String kprq;
        private String rzzt;
        private String billId;
        private String fpdm;
        private String fphm;

        public double getKphjje() {
            return kphjje;
        }

        public String getId() {
            return id;
        }

        public String getFplxzt() {
            return fplxzt;
        }

        public String getGhfmc() {
            return ghfmc;
        }

        public String getXhfmc() {
            return xhfmc;
        }

        public String getKpxm() {
            return kpxm;
        }

        public String getKprq() {
            return kprq;
        }

        public String getRzzt() {
            return rzzt;
        }

        public String getBillId() {
            return billId;
        }

        public String getFpdm() {
            return fpdm;
        }

        public String getFphm() {
            return fphm;
        }
    }
}
