/*
 * Extends BaseResponse with a list of entries, each holding a long entId, a name and an isDefault
 * flag kept as a String.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class StartEntListBean extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String isDefault;
        private String entName;
        private long entId;

        public String getIsDefault() {
            return isDefault;
        }

        /**
         * The only setter, so isDefault can be rewritten in place on any entry while entName and
         * entId stay fixed.
         */
        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getEntName() {
            return entName;
        }

        public long getEntId() {
            return entId;
        }
    }
}
