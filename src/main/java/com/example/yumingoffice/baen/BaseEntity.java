/*
 * Generic envelope holding a code, a msg and a payload of type T, with getters only.
 */
package com.example.yumingoffice.baen;

public class BaseEntity<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
