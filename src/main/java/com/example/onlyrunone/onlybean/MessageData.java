/*
 * One page of registration messages as returned by getMessageList.
 */
package com.example.onlyrunone.onlybean;

import java.util.List;

/**
 * A page of registration messages.
 */
public class MessageData {

    /**
     * Null when the response has no list field, since Gson leaves absent fields unset.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * msgUrl names the step the message leads to ("regList", "bankList", "busList" ...).
     */
    public static class ListBean {

        /**
         * Not bound by MessageAdapter, which shows only title and time.
         */
        private String msgUrl;
        private String msgTitle;
        private String createTime;

        public String getMsgUrl() {
            return msgUrl;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
