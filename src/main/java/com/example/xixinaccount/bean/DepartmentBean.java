/*
 * Holds a department's id and name. Both stay null until filled, because nothing here sets them.
 */
package com.example.xixinaccount.bean;

/**
 * A department of the company.
 */
public class DepartmentBean {

    private String deptId;
    private String deptName;

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }
}
