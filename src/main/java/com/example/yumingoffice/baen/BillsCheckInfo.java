/*
 * Result that wraps one RtnstrBean holding ten String fields. Both levels implement Serializable,
 * so the whole object can be written out together. It does not extend BaseResponse, so it has no
 * code or msg.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;

public class BillsCheckInfo implements Serializable {
    private RtnstrBean rtnstr;

    public RtnstrBean getRtnstr() {
        return rtnstr;
    }

    /**
     * Must stay Serializable: a nested field that is not serializable would make serializing the
     * outer object fail with NotSerializableException.
     */
    public static class RtnstrBean implements Serializable {
        private String kprq;
        private String fpdm;
        private String fphm;
        private String je;
        private String fpzlmc;
        private String kpfsbh;
        private String kpfmc;
        private String spfmc;
        private String spfdz;
        private String spfdh;

        public String getKprq() {
            return kprq;
        }

        public String getFpdm() {
            return fpdm;
        }

        public String getFphm() {
            return fphm;
        }

        public String getJe() {
            return je;
        }

        public String getFpzlmc() {
            return fpzlmc;
        }

        public String getKpfsbh() {
            return kpfsbh;
        }

        public String getKpfmc() {
            return kpfmc;
        }

        public String getSpfmc() {
            return spfmc;
        }

        public String getSpfdz() {
            return spfdz;
        }

        public String getSpfdh() {
            return spfdh;
        }
    }
}
