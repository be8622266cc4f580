/*
 * Mutable holder of three Strings; eventMark is the only one with both a setter and a getter,
 * while message and name can only be written through this class.
 */
package com.example.yumingoffice.baen;

public class UpdateUserInfoBean {
    private String eventMark;
    private String message;
    private String name;

    public String getEventMark() {
        return eventMark;
    }

    public void setEventMark(String eventMark) {
        this.eventMark = eventMark;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }
}
