/*
 * Holds a returncode string, a returnmessage of any type and a RtnstrBean with four String fields.
 * Values are only stored and returned, and no code here checks returncode before rtnstr is read.
 */
package com.example.yumingoffice.baen;

public class MessageDetail {

    private RtnstrBean rtnstr;
    private String returncode;
    /**
     * Typed as Object, so any value can be stored. A reader must check the runtime type with
     * instanceof before casting, or a ClassCastException follows.
     */
    private Object returnmessage;

    public Object getReturnmessage() {
        return returnmessage;
    }

    public void setReturnmessage(Object returnmessage) {
        this.returnmessage = returnmessage;
    }

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public RtnstrBean getRtnstr() {
        return rtnstr;
    }

    public void setRtnstr(RtnstrBean rtnstr) {
        this.rtnstr = rtnstr;
    }

    /**
     * Static nested, so it can be built on its own. All four fields are Strings that default to
     * null.
     */
    public static class RtnstrBean {

        private String tzbh;
        private String tzbt;
        private String tzfbsj;
        private String tznr;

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

        public String getTznr() {
            return tznr;
        }

        public void setTznr(String tznr) {
            this.tznr = tznr;
        }
    }
}
