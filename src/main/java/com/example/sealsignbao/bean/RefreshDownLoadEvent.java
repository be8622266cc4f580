/*
 * Event object carrying an optional message; the no-argument constructor leaves msg null.
 */
package com.example.sealsignbao.bean;

public class RefreshDownLoadEvent {
    public RefreshDownLoadEvent(String msg) {
        this.msg = msg;
    }

    public RefreshDownLoadEvent() {
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String msg;
}
