/*
 * A list of entries that each hold a single path String; the list is null unless filled from
 * outside.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class UserPicBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
