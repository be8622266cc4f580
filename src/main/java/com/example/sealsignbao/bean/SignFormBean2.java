/*
 * Four string values with getters and setters and no logic of their own.
 */
package com.example.sealsignbao.bean;

/**
 * An entry of the second sign form: unit, unit price, period and reading.
 */
public class SignFormBean2 {

    /**
     * All four are strings, so any numeric reading of these values is left to the code that uses
     * them.
     */
    private String dw;
    private String dj;
    private String qjsj;
    private String qjds;

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getDj() {
        return dj;
    }

    public void setDj(String dj) {
        this.dj = dj;
    }

    public String getQjsj() {
        return qjsj;
    }

    public void setQjsj(String qjsj) {
        this.qjsj = qjsj;
    }

    public String getQjds() {
        return qjds;
    }

    public void setQjds(String qjds) {
        this.qjds = qjds;
    }
}
