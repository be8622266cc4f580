/*
 * Pairs a registration file's display name with the check id that identifies it. Both are set in
 * code, and RegisterFileAdapter shows only the name.
 */
package com.example.onlyrunone.onlybean;

/**
 * A registration file of the list: its name and the check id that selects it.
 */
public class ICFilesData {

    private String name;
    private String checkId;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }
}
