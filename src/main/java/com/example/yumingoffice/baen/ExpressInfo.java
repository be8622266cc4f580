/*
 * Holds only an empty nested DataBean, with no fields or methods.
 */
package com.example.yumingoffice.baen;

public class ExpressInfo {

    public static class DataBean {
    }
}
