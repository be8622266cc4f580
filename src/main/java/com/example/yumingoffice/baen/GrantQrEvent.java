/*
 * Wraps one message string. The no-argument constructor leaves msg null until setMsg is called.
 */
package com.example.yumingoffice.baen;

public class GrantQrEvent {

    private String msg;
    public GrantQrEvent(String msg){
        this.msg = msg;
    }

    public GrantQrEvent(){}

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
