/*
 * Pairs a name with an int imageid, both settable; imageid stays 0 until setImageid is called.
 */
package com.example.yumingoffice.baen;

public class MailTitleBean {
    private String name;
    private int imageid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageid() {
        return imageid;
    }

    public void setImageid(int imageid) {
        this.imageid = imageid;
    }
}
