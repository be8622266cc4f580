/*
 * Common base for the response types here: a code and a msg, both settable. Because it is
 * Serializable, every subclass is Serializable too.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
