/*
 * costTypeOModelList holds children of the same type, so the tree can nest to any depth.
 */
package com.example.xixinaccount.bean;

import java.util.List;

/**
 * A cost type and the cost types below it; parentName is set on the device for the list's group
 * headers.
 */
public class CostTypeBean {

    private String costType;
    private String costName;
    private List<CostTypeBean> costTypeOModelList;
    /**
     * This is the only field with a setter, and it stays null until it is set.
     */
    private String parentName;

    public String getCostType() {
        return costType;
    }

    public String getCostName() {
        return costName;
    }

    public List<CostTypeBean> getCostTypeOModelList() {
        return costTypeOModelList;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
