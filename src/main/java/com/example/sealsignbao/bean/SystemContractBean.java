/*
 * Holds a template's name, id and url, all set once through the constructor; only the name has a
 * getter.
 */
package com.example.sealsignbao.bean;

/**
 * A built-in contract template of the list: its name, number and page address.
 */
public class SystemContractBean {

    private String name;
    private int id;
    private String url;

    public SystemContractBean(String name, int id, String url) {
        this.name = name;
        this.id = id;
        this.url = url;
    }

    public String getName() {
        return name;
    }
}
