/*
 * Carries a list of messages, each with a state, title, add time, content, msgUrl and msgId, all
 * strings with getters only. The outer class is empty, and DataBean wraps the list. Nothing here
 * assigns a field, so each one stays null until it is written directly.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class MsgListInfo {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String state;
            private String title;
            private String addTime;
            private String content;
            private String msgUrl;
            private String msgId;

            public String getState() {
                return state;
            }

            public String getTitle() {
                return title;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getContent() {
                return content;
            }

            public String getMsgUrl() {
                return msgUrl;
            }

            public String getMsgId() {
                return msgId;
            }
        }
    }
}
