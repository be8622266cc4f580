/*
 * Holds the title and content of one message; its two fields have getters only.
 */
package com.example.yumingoffice.baen;

public class MsgDetail {

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
