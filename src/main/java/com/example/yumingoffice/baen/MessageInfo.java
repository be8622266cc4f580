/*
 * Extends BaseResponse and adds one RtnstrBean. That bean holds sfzhyy and a list of LbmxsBean
 * entries, each with four String fields, all stored and returned unchanged.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class MessageInfo extends BaseResponse{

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
         * Stored and returned as is, so getLbmxs hands back the same list and edits through it
         * change this object. Null and an empty list are different states.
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
         * Shares the tzbh, tzbt and tzfbsj names with MessageDetail.RtnstrBean but has tzzy in
         * place of tznr, so the two types are not interchangeable.
         */
        public static class LbmxsBean {

            private String tzbh;
            private String tzbt;
            private String tzfbsj;
            private String tzzy;

            public String getTzbh() {
                return tzbh;
            }

            public void setTzbh(String tzbh) {
                this.tzbh = tzbh;
            }

            public String getTzbt() {
                return tzbt;
            }

            public void setTzbt(String tzbt) {
                this.tzbt = tzbt;
            }

            public String getTzfbsj() {
                return tzfbsj;
            }

            public void setTzfbsj(String tzfbsj) {
                this.tzfbsj = tzfbsj;
            }

            public String getTzzy() {
                return tzzy;
            }

            public void setTzzy(String tzzy) {
                this.tzzy = tzzy;
            }
        }
    }
}
