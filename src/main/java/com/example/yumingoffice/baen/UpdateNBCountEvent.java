/*
 * Only a msg String with a getter; no constructor or setter assigns it here.
 */
package com.example.yumingoffice.baen;

public class UpdateNBCountEvent {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
