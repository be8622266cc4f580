/*
 * Holds a code string and an int residueCount. It implements Serializable, and both field types
 * are serializable, so an instance can be serialized whole.
 */
package com.example.yumingoffice.baen;

import java.io.Serializable;

public class NBData implements Serializable {

    private String code;
    /**
     * As a primitive int, it reads 0 when never set.
     */
    private int residueCount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getResidueCount() {
        return residueCount;
    }

    public void setResidueCount(int residueCount) {
        this.residueCount = residueCount;
    }
}
