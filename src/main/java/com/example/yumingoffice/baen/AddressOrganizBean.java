/*
 * Holds a list of department entries. Only deptName, ischeck and pId have setters; deptId and
 * peoples can only be read.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class AddressOrganizBean {
    /**
     * Null until filled from outside, because the class never creates the list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String deptName;
        private boolean ischeck;
        private int pId;
        private long deptId;
        private int peoples;

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        /**
         * Getter for the ischeck flag, which defaults to false.
         */
        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public int getPId() {
            return pId;
        }

        public void setPId(int pId) {
            this.pId = pId;
        }

        public long getDeptId() {
            return deptId;
        }

        public int getPeoples() {
            return peoples;
        }
    }
}
