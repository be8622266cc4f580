package com.example.onlyrunone.onlybean;

import java.util.List;

/**
 * A page of registration messages.
 */
public class MessageData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * msgUrl names the step the message leads to ("regList", "bankList", "busList" ...).
     */
    public static class ListBean {

        private String msgUrl;

        public String getMsgUrl() {
            return msgUrl;
        }
    }
}
