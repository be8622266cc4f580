/*
 * Describes seal entries through the nested DataBean; the outer class declares nothing else.
 * Identity fields (name, serial number, icon, signetId) have only getters. terminalState, state,
 * check, locstate and isstart have setters, so a holder can update status and selection on an
 * existing entry without rebuilding it.
 */
package com.example.yumingoffice.baen;

public class SealListBean {

    public static class DataBean {
        private String signetName;
        private String serialNo;
        private String terminalState;
        private String icon;
        private int state;
        /**
         * Both check and isstart are primitive booleans that start false and change only through
         * their setters here.
         */
        private boolean check;
        private String locstate;
        private String hasApprove;
        /**
         * A long, so an id beyond int range, such as 3000000000, keeps its value.
         */
        private long signetId;
        private boolean isstart;

        public String getSignetName() {
            return signetName;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getTerminalState() {
            return terminalState;
        }

        public void setTerminalState(String terminalState) {
            this.terminalState = terminalState;
        }

        public String getIcon() {
            return icon;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getLocstate() {
            return locstate;
        }

        public void setLocstate(String locstate) {
            this.locstate = locstate;
        }

        public String getHasApprove() {
            return hasApprove;
        }

        public long getSignetId() {
            return signetId;
        }

        public boolean isstart() {
            return isstart;
        }

        public void setIsstart(boolean isstart) {
            this.isstart = isstart;
        }
    }
}
