/*
 * Holds a list of entries, each carrying only a read-only entName string.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class EntNameInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String entName;

        public String getEntName() {
            return entName;
        }
    }
}
