/*
 * Holds the single isReal string from the server, readable only through its getter.
 */
package com.example.sealsignbao.bean;

/**
 * The answer to a real-name submission; isReal is "1" when the user is verified.
 */
public class RealNameUpdataBean {

    private String isReal;

    public String getIsReal() {
        return isReal;
    }
}
