package com.example.yumingoffice.baen;

public class MailTitleBean {
    private String name;
    private String imageid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageid() {
        return imageid;
    }
}
