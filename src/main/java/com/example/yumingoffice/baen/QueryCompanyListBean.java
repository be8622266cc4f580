/*
 * Holds the entry type of a company list answer. DataBean carries a company's name, its long id
 * and isDefault as text, and isDefault is the only field that can be set after parsing.
 */
package com.example.yumingoffice.baen;

public class QueryCompanyListBean {

    public static class DataBean {
        private String entName;
        private String isDefault;
        private long entId;

        public String getEntName() {
            return entName;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public long getEntId() {
            return entId;
        }
    }
}
