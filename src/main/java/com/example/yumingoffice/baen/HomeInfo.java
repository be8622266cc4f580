/*
 * A mutable holder for one list entry, created either empty or with id, title and state. State can
 * be given only through the three-argument constructor, because it has no setter. Content and icon
 * start as null and 0 and are set afterwards through their setters.
 */
package com.example.yumingoffice.baen;

/**
 * One entry of a list screen: a form field (id, title, input kind in state, content typed in) or
 * a menu item (id, title, icon).
 */
public class HomeInfo {
    private int id;
    private String title;
    private String state;
    private String content;
    /**
     * Stays 0 when only the three-argument constructor is used and setIcon is never called.
     */
    private int icon;

    public HomeInfo() {
    }

    public HomeInfo(int id, String title, String state) {
        this.id = id;
        this.title = title;
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getState() {
        return state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
