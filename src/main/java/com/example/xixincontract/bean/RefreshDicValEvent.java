/*
 * Carries four values set by one constructor: a message, an int id and two Strings, isCommon and
 * processCount. The setters let any of them be changed after construction.
 */
package com.example.xixincontract.bean;

public class RefreshDicValEvent {
    public RefreshDicValEvent(String msg,int id,String isCommon,String processCount) {
        this.msg = msg;
        this.id = id;
        this.isCommon = isCommon;
        this.processCount = processCount;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String msg;

    public String getProcessCount() {
        return processCount;
    }

    public void setProcessCount(String processCount) {
        this.processCount = processCount;
    }

    /**
     * processCount, isCommon and id are public, so callers can read or write them directly,
     * bypassing the accessors; only msg is reached solely through its getter and setter.
     */
    public String processCount;

    public String getIsCommon() {
        return isCommon;
    }

    public void setIsCommon(String isCommon) {
        this.isCommon = isCommon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String isCommon;
    public int id;

}
