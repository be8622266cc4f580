/*
 * Holds one string, data, with a getter only, so it reads null unless written directly.
 */
package com.example.yumingoffice.baen;

public class PDFinfo {
    private String data;

    public String getData() {
        return data;
    }
}
