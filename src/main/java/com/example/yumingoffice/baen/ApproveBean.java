/*
 * Carries four int values, countAll, type, approveCount and entId, through plain getters and
 * setters; each reads 0 until set, and Serializable lets Java serialization write and restore them
 * together.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;

/**
 * 代办审核数量
 */
public class ApproveBean implements Serializable {

    private int countAll;
    private int type;
    /**
     * Independent of countAll; no method here relates the two or keeps one within the other.
     */
    private int approveCount;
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

    public int getApproveCount() {
        return approveCount;
    }

    public void setApproveCount(int approveCount) {
        this.approveCount = approveCount;
    }

    public int getEntId() {
        return entId;
    }

    public void setEntId(int entId) {
        this.entId = entId;
    }
}
