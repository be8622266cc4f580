/*
 * The outer class and DataBean are both empty, so neither holds data.
 */
package com.example.yumingoffice.baen;

public class MsgDetail {

    public static class DataBean {
    }
}
