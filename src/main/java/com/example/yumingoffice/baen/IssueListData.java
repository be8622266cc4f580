/*
 * A mutable record of eight string fields, each with a plain getter and setter and no checks.
 * Every field starts null, and nothing converts or validates the text, so any numeric values stay
 * strings that callers must parse themselves. There is only the default constructor, so a caller
 * fills the record field by field after creating it.
 */
package com.example.yumingoffice.baen;

public class IssueListData {
    private String slv;
    private String se;
    private String je;
    private String fwqmc;
    private String ggxh;
    private String dw;
    private String sl;
    private String dj;

    public String getSlv() {
        return slv;
    }

    public void setSlv(String slv) {
        this.slv = slv;
    }

    public String getSe() {
        return se;
    }

    public void setSe(String se) {
        this.se = se;
    }

    public String getJe() {
        return je;
    }

    public void setJe(String je) {
        this.je = je;
    }

    public String getFwqmc() {
        return fwqmc;
    }

    public void setFwqmc(String fwqmc) {
        this.fwqmc = fwqmc;
    }

    public String getGgxh() {
        return ggxh;
    }

    public void setGgxh(String ggxh) {
        this.ggxh = ggxh;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getDj() {
        return dj;
    }

    public void setDj(String dj) {
        this.dj = dj;
    }
}
