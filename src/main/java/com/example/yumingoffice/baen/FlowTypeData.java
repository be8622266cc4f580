/*
 * Carries a single read-only paramValue string, null until set.
 */
package com.example.yumingoffice.baen;

public class FlowTypeData {
    private String paramValue;

    public String getParamValue() {
        return paramValue;
    }
}
