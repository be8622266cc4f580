/*
 * Extends BaseResponse and adds a RtnstrBean of six fields, five Strings and one Object, all
 * stored and returned unchanged.
 */
package com.example.yumingoffice.baen;

public class NewestInfo extends BaseResponse{

    private RtnstrBean rtnstr;

    public RtnstrBean getRtnstr() {
        return rtnstr;
    }

    public void setRtnstr(RtnstrBean rtnstr) {
        this.rtnstr = rtnstr;
    }

    public static class RtnstrBean {

        private String zxbxxx;
        private String zxdtxx;
        /**
         * Typed as Object, unlike its String neighbours, so any value fits, and readers must test
         * the runtime type before casting.
         */
        private Object zxfpxx;
        /**
         * zxfpsl, zxbxsl and zxdtsl are Strings, so numeric use needs parsing. For example,
         * Integer.parseInt("12") gives 12, while null or non-numeric text throws
         * NumberFormatException.
         */
        private String zxfpsl;
        private String zxbxsl;
        private String zxdtsl;

        public String getZxbxxx() {
            return zxbxxx;
        }

        public void setZxbxxx(String zxbxxx) {
            this.zxbxxx = zxbxxx;
        }

        public String getZxdtxx() {
            return zxdtxx;
        }

        public void setZxdtxx(String zxdtxx) {
            this.zxdtxx = zxdtxx;
        }

        public Object getZxfpxx() {
            return zxfpxx;
        }

        public void setZxfpxx(Object zxfpxx) {
            this.zxfpxx = zxfpxx;
        }

        public String getZxfpsl() {
            return zxfpsl;
        }

        public void setZxfpsl(String zxfpsl) {
            this.zxfpsl = zxfpsl;
        }

        public String getZxbxsl() {
            return zxbxsl;
        }

        public void setZxbxsl(String zxbxsl) {
            this.zxbxsl = zxbxsl;
        }

        public String getZxdtsl() {
            return zxdtsl;
        }

        public void setZxdtsl(String zxdtsl) {
            this.zxdtsl = zxdtsl;
        }
    }
}
