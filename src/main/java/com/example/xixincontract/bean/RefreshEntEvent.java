/*
 * Immutable event holding the picked company's id and name. msg is stored but has no getter, so
 * subscribers can read only entName and entId.
 */
package com.example.xixincontract.bean;

/**
 * Posted when a company was picked for a signatory.
 */
public class RefreshEntEvent {

    private String msg;
    private String entName;
    private String entId;

    public RefreshEntEvent(String msg, String entName, String entId) {
        this.msg = msg;
        this.entName = entName;
        this.entId = entId;
    }

    public String getEntName() {
        return entName;
    }

    public String getEntId() {
        return entId;
    }
}
