/*
 * Serializable holder for a bill query result: a private total, a list of detail records, and a
 * nested DataBean whose private fields for one bill are reached only through plain getters and
 * setters. Every accessor reads or writes its field directly, with no checks or conversions, so
 * null strings and any numeric value pass through unchanged.
 */
package com.example.yumingoffice.baen.wallet;

import com.example.yumingoffice.baen.BillsDetailQueryInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class NewBillsDetailQueryInfo implements Serializable {

        private int total;
        /**
         * Holds BillsDetailQueryInfo.DataBean elements; null until setData is called.
         */
        private ArrayList<BillsDetailQueryInfo.DataBean> data;

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this object.
         */
        public ArrayList<BillsDetailQueryInfo.DataBean> getData() {
            return data;
        }

        /**
         * Keeps the caller's list reference; null is accepted and later returned by getData.
         */
        public void setData(ArrayList<BillsDetailQueryInfo.DataBean> data) {
            this.data = data;
        }

        /**
         * Every field is a String or a primitive, so this class serializes without extra work.
         */
        public  static class DataBean implements Serializable {
            /**
             * Unset ints read 0 and unset doubles 0.0, so a bean never filled cannot be told apart
             * from one holding zeros.
             */
            private int id;
            private String fpdm;
            private String fpzldm;
            private String fphm;
            private String nsrsbh;
            private String xhfNsrsbh;
            private String xhfmc;
            private String kpxm;
            private String ghfmc;
            private String ghfDh;
            private String kplsh;
            private String rzzt;
            private String fplxzt;
            private String sky;
            private String kpy;
            private String kprq;
            private String pdfpath;
            private String ghfDz;
            private String ghfYh;
            /**
             * Amounts are doubles in binary floating point, so a decimal figure such as 0.1 is
             * stored only approximately.
             */
            private double bhshjje;
            private double kphjje;
            private int ddid;
            private String kplx;
            /**
             * A separate int from id and ddid; each of the three is set through its own setter.
             */
            private int billId;

            public int getId() {
                return id;
            }

            /**
             * Plain assignment with no range check; negative values are stored as given.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getSky() {
                return sky;
            }

            /**
             * Stores the reference; null is kept and returned by getSky.
             */
            public void setSky(String sky) {
                this.sky = sky;
            }

            public String getFpdm() {
                return fpdm;
            }

            /**
             * Like every String setter here, stores the reference with no trimming or validation.
             */
            public void setFpdm(String fpdm) {
                this.fpdm = fpdm;
            }

            public String getKplsh() {
                return kplsh;
            }

            public void setKplsh(String kplsh) {
                this.kplsh = kplsh;
            }

            public String getGhfmc() {
                return ghfmc;
            }

            public void setGhfmc(String ghfmc) {
                this.ghfmc = ghfmc;
            }

            public String getKpxm() {
                return kpxm;
            }

            public void setKpxm(String kpxm) {
                this.kpxm = kpxm;
            }

            public String getNsrsbh() {
                return nsrsbh;
            }

            public void setNsrsbh(String nsrsbh) {
                this.nsrsbh = nsrsbh;
            }

            public String getFpzldm() {
                return fpzldm;
            }

            public void setFpzldm(String fpzldm) {
                this.fpzldm = fpzldm;
            }

            /**
             * Returns 0 when setDdid was never called.
             */
            public int getDdid() {
                return ddid;
            }

            public void setDdid(int ddid) {
                this.ddid = ddid;
            }

            public String getKpy() {
                return kpy;
            }

            public void setKpy(String kpy) {
                this.kpy = kpy;
            }

            public int getBillId() {
                return billId;
            }

            /**
             * Overwrites any earlier billId; only the last call counts.
             */
            public void setBillId(int billId) {
                this.billId = billId;
            }

            public String getFphm() {
                return fphm;
            }

            public void setFphm(String fphm) {
                this.fphm = fphm;
            }

            public String getFplxzt() {
                return fplxzt;
            }

            public void setFplxzt(String fplxzt) {
                this.fplxzt = fplxzt;
            }

            public String getRzzt() {
                return rzzt;
            }

            public void setRzzt(String rzzt) {
                this.rzzt = rzzt;
            }

            public String getPdfpath() {
                return pdfpath;
            }

            /**
             * Stores the path string as given; nothing checks that it names an existing file.
             */
            public void setPdfpath(String pdfpath) {
                this.pdfpath = pdfpath;
            }

            public String getKplx() {
                return kplx;
            }

            public void setKplx(String kplx) {
                this.kplx = kplx;
            }

            public String getXhfmc() {
                return xhfmc;
            }

            public void setXhfmc(String xhfmc) {
                this.xhfmc = xhfmc;
            }

            public String getGhfDz() {
                return ghfDz;
            }

            public void setGhfDz(String ghfDz) {
                this.ghfDz = ghfDz;
            }

            public String getGhfYh() {
                return ghfYh;
            }

            public void setGhfYh(String ghfYh) {
                this.ghfYh = ghfYh;
            }

            public double getBhshjje() {
                return bhshjje;
            }

            /**
             * Stores the double as is, including NaN or infinity.
             */
            public void setBhshjje(double bhshjje) {
                this.bhshjje = bhshjje;
            }

            public String getXhfNsrsbh() {
                return xhfNsrsbh;
            }

            public void setXhfNsrsbh(String xhfNsrsbh) {
                this.xhfNsrsbh = xhfNsrsbh;
            }

            public double getKphjje() {
                return kphjje;
            }

            /**
             * Same as setBhshjje: no rounding is applied.
             */
            public void setKphjje(double kphjje) {
                this.kphjje = kphjje;
            }

            public String getGhfDh() {
                return ghfDh;
            }

            public void setGhfDh(String ghfDh) {
                this.ghfDh = ghfDh;
            }

            public String getKprq() {
                return kprq;
            }

            /**
             * Keeps the string as given; no format is checked here.
             */
            public void setKprq(String kprq) {
                this.kprq = kprq;
            }
        }
}
