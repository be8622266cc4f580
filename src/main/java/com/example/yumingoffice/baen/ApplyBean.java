/*
 * Carries four int values, countAll, type, applyCount and entId, through plain getters and
 * setters; each reads 0 until set, and Serializable lets Java serialization write and restore all
 * four together.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;

/**
 * 印签调度审核的数量
 */
public class ApplyBean implements Serializable {

    private int countAll;
    private int type;
    private int applyCount;
    private int entId;

    public int getCountAll() {
        return countAll;
    }

    public void setCountAll(int countAll) {
        this.countAll = countAll;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getEntId() {
        return entId;
    }

    public void setEntId(int entId) {
        this.entId = entId;
    }
}
