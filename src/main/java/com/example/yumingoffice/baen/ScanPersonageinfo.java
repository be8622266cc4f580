/*
 * The outer class is empty; its Serializable DataBean holds one read-only mobile string.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;

public class ScanPersonageinfo {

    public static class DataBean implements Serializable {
        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
