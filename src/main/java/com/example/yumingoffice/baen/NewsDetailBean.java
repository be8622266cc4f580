/*
 * Extends BaseResponse and adds one DataBean holding three Strings: addTime, sContent and sTitle.
 */
package com.example.yumingoffice.baen;

public class NewsDetailBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String addTime;
        private String sContent;
        private String sTitle;

        /**
         * The getters are named getSContent and getSTitle for fields sContent and sTitle.
         * JavaBeans introspection turns these getter names into properties SContent and STitle,
         * not sContent and sTitle.
         */
        public String getSContent() {
            return sContent;
        }

        public void setSContent(String sContent) {
            this.sContent = sContent;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getSTitle() {
            return sTitle;
        }

        public void setSTitle(String sTitle) {
            this.sTitle = sTitle;
        }
    }
}
