/*
 * A department with a name, a code and a list of AccReListBean entries; each entry holds a
 * reimbursementName and a reimbursementCategory. All values are read-only and stay null until set
 * from outside.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class BranchBean {
    private String departmentName;
    private String departmentCode;
    private List<AccReListBean> accReList;

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public List<AccReListBean> getAccReList() {
        return accReList;
    }

    public static class AccReListBean {
        private String reimbursementName;
        private String reimbursementCategory;

        public String getReimbursementName() {
            return reimbursementName;
        }

        public String getReimbursementCategory() {
            return reimbursementCategory;
        }
    }
}
