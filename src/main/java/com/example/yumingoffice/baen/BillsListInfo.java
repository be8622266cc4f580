/*
 * Holds a bill list result as a nest of plain value holders, with no logic beyond getters and
 * setters. The outer class adds one rtnstr object to whatever BaseResponse carries. RtnstrBean
 * pairs the sfzhyy string with the lbmxs list, and each LbmxsBean holds one entry's strings plus a
 * next flag. A caller reads down the chain getRtnstr(), then getLbmxs(), then each entry, and must
 * check each level for null, because nothing is filled until a setter runs.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class BillsListInfo extends BaseResponse {
    /**
     * Stays null until setRtnstr is called; getRtnstr hands back that same object, so edits made
     * through it change this response.
     */
    private RtnstrBean rtnstr;

    public RtnstrBean getRtnstr() {
        return rtnstr;
    }

    public void setRtnstr(RtnstrBean rtnstr) {
        this.rtnstr = rtnstr;
    }

    public static class RtnstrBean {
        private String sfzhyy;

        public String getSfzhyy() {
            return sfzhyy;
        }

        public void setSfzhyy(String sfzhyy) {
            this.sfzhyy = sfzhyy;
        }

        /**
         * The getter returns the stored list itself rather than a copy, so adding or removing
         * items through it changes this bean; the list may also be null or empty, and its order is
         * whatever the setter was given.
         */
        private List<LbmxsBean> lbmxs;

        public List<LbmxsBean> getLbmxs() {
            return lbmxs;
        }

        public void setLbmxs(List<LbmxsBean> lbmxs) {
            this.lbmxs = lbmxs;
        }

        public static class LbmxsBean {
            //发票代码
            private String fpdm;
            //发票号码
            private String fphm;
            //是否下一步
            private boolean next = false;
            //开票分名称
            private String kpfmc;
            //开票金额
            private String kpje;
            //开票日期
            private String kprq;
            /**
             * Kept as a plain string; nothing here checks that it is non-null or that it points at
             * an existing file.
             */
            private String pdfpath;
            //认证状态
            private String rzzt;
            private String spfmc;
            private String zyspmc;

            /**
             * Unlike the string fields, which start null, next starts false and stays false until
             * setNext(true) is called, so a freshly built entry reports false.
             */
            public boolean isNext() {
                return next;
            }

            public void setNext(boolean next) {
                this.next = next;
            }

            public String getFpdm() {
                return fpdm;
            }

            public void setFpdm(String fpdm) {
                this.fpdm = fpdm;
            }

            public String getFphm() {
                return fphm;
            }

            public void setFphm(String fphm) {
                this.fphm = fphm;
            }

            public String getKpfmc() {
                return kpfmc;
            }

            public void setKpfmc(String kpfmc) {
                this.kpfmc = kpfmc;
            }

            /**
             * The value is held as a String, not a number, so a caller doing arithmetic must parse
             * it and handle null or malformed text itself.
             */
            public String getKpje() {
                return kpje;
            }

            public void setKpje(String kpje) {
                this.kpje = kpje;
            }

            public String getKprq() {
                return kprq;
            }

            public void setKprq(String kprq) {
                this.kprq = kprq;
            }

            public String getPdfpath() {
                return pdfpath;
            }

            public void setPdfpath(String pdfpath) {
                this.pdfpath = pdfpath;
            }

            public String getRzzt() {
                return rzzt;
            }

            public void setRzzt(String rzzt) {
                this.rzzt = rzzt;
            }

            public String getSpfmc() {
                return spfmc;
            }

            public void setSpfmc(String spfmc) {
                this.spfmc = spfmc;
            }

            public String getZyspmc() {
                return zyspmc;
            }

            public void setZyspmc(String zyspmc) {
                this.zyspmc = zyspmc;
            }
        }
    }
}
