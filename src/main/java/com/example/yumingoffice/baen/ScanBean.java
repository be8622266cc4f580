/*
 * Holds one read-only type string, null unless written directly.
 */
package com.example.yumingoffice.baen;

public class ScanBean {
    private String type;

    public String getType() {
        return type;
    }
}
