/*
 * Models the reply that RequestSerives.getNewsPaperInfoData converts into: a BaseResponse whose
 * rtnstr holds one RtnstrBean. That bean carries the string sfzhyy and the list lbmxs of LbmxsBean
 * rows. Callers reach each row through getRtnstr().getLbmxs(), and either step returns null when
 * that part was never set.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class NewsPaperInfo extends BaseResponse {


    /**
     * Null until setRtnstr is called, so callers must check it before reading the nested bean.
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
        /**
         * Keeps the same list reference that was passed to setLbmxs, so changes made through that
         * list show up here.
         */
        private List<LbmxsBean> lbmxs;

        public String getSfzhyy() {
            return sfzhyy;
        }

        public void setSfzhyy(String sfzhyy) {
            this.sfzhyy = sfzhyy;
        }

        public List<LbmxsBean> getLbmxs() {
            return lbmxs;
        }

        public void setLbmxs(List<LbmxsBean> lbmxs) {
            this.lbmxs = lbmxs;
        }

        /**
         * Each row keeps all six values as Strings exactly as set, so any numeric or date handling
         * is left to the code that reads them.
         */
        public static class LbmxsBean {

            private String nsrsbh;
            private String rzsqbh;
            private String sqfpsl;
            private String sqrq;
            private String sqrzje;
            private String zt;

            public String getNsrsbh() {
                return nsrsbh;
            }

            public void setNsrsbh(String nsrsbh) {
                this.nsrsbh = nsrsbh;
            }

            public String getRzsqbh() {
                return rzsqbh;
            }

            public void setRzsqbh(String rzsqbh) {
                this.rzsqbh = rzsqbh;
            }

            public String getSqfpsl() {
                return sqfpsl;
            }

            public void setSqfpsl(String sqfpsl) {
                this.sqfpsl = sqfpsl;
            }

            public String getSqrq() {
                return sqrq;
            }

            public void setSqrq(String sqrq) {
                this.sqrq = sqrq;
            }

            public String getSqrzje() {
                return sqrzje;
            }

            public void setSqrzje(String sqrzje) {
                this.sqrzje = sqrzje;
            }

            public String getZt() {
                return zt;
            }

            public void setZt(String zt) {
                this.zt = zt;
            }
        }
    }
}
