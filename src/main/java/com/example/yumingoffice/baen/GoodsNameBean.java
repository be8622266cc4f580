/*
 * Holds a good's id and name in the nested DataBean; no code here assigns either field, so both
 * read null until something writes them.
 */
package com.example.yumingoffice.baen;

public class GoodsNameBean {

    public static class DataBean {
        private String goodId;
        private String goodName;

        public String getGoodId() {
            return goodId;
        }

        public String getGoodName() {
            return goodName;
        }
    }
}
