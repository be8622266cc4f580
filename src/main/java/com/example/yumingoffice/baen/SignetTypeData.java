/*
 * Read-only triple of name, icon and value Strings; nothing here assigns them, so unset ones are
 * null.
 */
package com.example.yumingoffice.baen;

public class SignetTypeData {
    private String dicName;
    private String icon;
    private String dicVal;

    public String getDicName() {
        return dicName;
    }

    public String getIcon() {
        return icon;
    }

    public String getDicVal() {
        return dicVal;
    }
}
