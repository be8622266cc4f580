/*
 * Holds a code string and a list of DataBean entries, each a plain holder of text, amount and id
 * fields with only getters and setters. Callers read getData() and then each entry. The list
 * itself is returned without copying, so edits made through it change this bean.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class FeitureListBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String jkrMc;
        private String cfjdshm;
        /**
         * hjje is a double and billId an int, so an entry that was never set reads 0.0 and 0,
         * which cannot be told apart from real zeros; the other five fields read null.
         */
        private double hjje;
        private String skrq;
        private String fpdm;
        private int billId;
        private String fphm;

        public String getJkrMc() {
            return jkrMc;
        }

        public void setJkrMc(String jkrMc) {
            this.jkrMc = jkrMc;
        }

        public String getCfjdshm() {
            return cfjdshm;
        }

        public void setCfjdshm(String cfjdshm) {
            this.cfjdshm = cfjdshm;
        }

        public double getHjje() {
            return hjje;
        }

        public void setHjje(double hjje) {
            this.hjje = hjje;
        }

        public String getSkrq() {
            return skrq;
        }

        public void setSkrq(String skrq) {
            this.skrq = skrq;
        }

        public String getFpdm() {
            return fpdm;
        }

        public void setFpdm(String fpdm) {
            this.fpdm = fpdm;
        }

        public int getBillId() {
            return billId;
        }

        public void setBillId(int billId) {
            this.billId = billId;
        }

        public String getFphm() {
            return fphm;
        }

        public void setFphm(String fphm) {
            this.fphm = fphm;
        }
    }
}
