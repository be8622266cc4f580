/*
 * Extends BaseResponse with one read-only string, data, which is null unless written directly.
 */
package com.example.yumingoffice.baen;

public class PushMsgBean extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
