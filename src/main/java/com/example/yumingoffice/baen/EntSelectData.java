/*
 * All three values arrive through the constructor. Only check can change afterwards, via setCheck,
 * so ticking can be toggled in place while entName and entId stay fixed.
 */
package com.example.yumingoffice.baen;

/**
 * A company offered as a filter choice, and whether it is ticked.
 */
public class EntSelectData {
    private String entName;
    private String entId;
    private boolean check;

    public EntSelectData(String entName, String entId, boolean check) {
        this.entName = entName;
        this.entId = entId;
        this.check = check;
    }

    public String getEntName() {
        return entName;
    }

    public String getEntId() {
        return entId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
