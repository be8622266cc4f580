/*
 * Serializable message of three strings: an update type code, the name of the activity class to
 * refresh, and an extra parameter. They can be set together through the full constructor or one by
 * one through the setters.
 */
package com.example.xixinaccount.bean.event;

import java.io.Serializable;

public class UpdateDataEvent implements Serializable {

    /**
     * code 更新类型代码
     * */
    private String code;

    /**被更新的activity类名
     * */
    private String updateActivityName;

    /**
     * msg 为了传递其他参数
     * */
    private String msg;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public UpdateDataEvent() {
    }

    public UpdateDataEvent(String code, String updateActivityName, String msg) {
        this.code = code;
        this.updateActivityName = updateActivityName;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUpdateActivityName() {
        return updateActivityName;
    }

    public void setUpdateActivityName(String updateActivityName) {
        this.updateActivityName = updateActivityName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
