/*
 * All four values are given at construction. After that only check can change, through setCheck,
 * so a list can tick and untick entries while their ids, group titles and labels stay fixed.
 */
package com.example.yumingoffice.baen;

/**
 * One filter choice: its id, the title of its group, its label, and whether it is ticked.
 */
public class MyapplyFiltrateBean {
    private String id;
    private String title;
    private String tag;
    private boolean check;

    public MyapplyFiltrateBean(String id, String title, String tag, boolean check) {
        this.id = id;
        this.title = title;
        this.tag = tag;
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
