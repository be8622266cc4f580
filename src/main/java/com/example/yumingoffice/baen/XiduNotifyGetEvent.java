/*
 * Wraps one String given at construction; with no setter, msg stays as constructed.
 */
package com.example.yumingoffice.baen;

/**
 * Posted when an application check has been sent; msg is the server's answer.
 */
public class XiduNotifyGetEvent {
    private String msg;

    public XiduNotifyGetEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
