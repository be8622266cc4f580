/*
 * Both the outer class and DataBean are empty, so neither carries data.
 */
package com.example.yumingoffice.baen;

public class LeaveTypeBean {

    public static class DataBean {
    }
}
