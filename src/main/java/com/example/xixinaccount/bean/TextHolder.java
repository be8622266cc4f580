/*
 * Holds one text value that is exposed only through a getter.
 */
package com.example.xixinaccount.bean;

public class TextHolder {

    private String text;

    public String getText() {
        return text;
    }
}
