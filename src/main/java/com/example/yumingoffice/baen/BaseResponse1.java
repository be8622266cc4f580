/*
 * Works like BaseResponse but stands alone, with data as a plain String and no setters.
 */
package com.example.yumingoffice.baen;

public class BaseResponse1 {
    private String code;
    private String data;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
