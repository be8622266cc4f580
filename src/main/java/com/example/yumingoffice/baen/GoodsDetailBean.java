/*
 * Carries a code string and one DataBean that holds a goodName and four lists of strings, all read
 * and written through plain accessors with no checks.
 */
package com.example.yumingoffice.baen;

import java.util.ArrayList;

public class GoodsDetailBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String goodName;
        /**
         * Declared as the concrete ArrayList, so the setters accept only ArrayList or its
         * subclasses. goodCessList and goodPricesList hold Strings, so numeric use needs parsing.
         * Nothing keeps the four lists the same length or aligned by index.
         */
        private ArrayList<String> goodCessList;
        private ArrayList<String> goodModelsList;
        private ArrayList<String> goodPricesList;
        private ArrayList<String> goodUnitsList;

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean.
         */
        public ArrayList<String> getGoodCessList() {
            return goodCessList;
        }

        public void setGoodCessList(ArrayList<String> goodCessList) {
            this.goodCessList = goodCessList;
        }

        public ArrayList<String> getGoodModelsList() {
            return goodModelsList;
        }

        public void setGoodModelsList(ArrayList<String> goodModelsList) {
            this.goodModelsList = goodModelsList;
        }

        public ArrayList<String> getGoodPricesList() {
            return goodPricesList;
        }

        public void setGoodPricesList(ArrayList<String> goodPricesList) {
            this.goodPricesList = goodPricesList;
        }

        public ArrayList<String> getGoodUnitsList() {
            return goodUnitsList;
        }

        public void setGoodUnitsList(ArrayList<String> goodUnitsList) {
            this.goodUnitsList = goodUnitsList;
        }
    }
}
