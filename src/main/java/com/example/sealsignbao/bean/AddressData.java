/*
 * A node of a region tree read from JSON. The keys id and title map onto areaCode and areaName,
 * and son holds child nodes of the same type, so the tree can nest to any depth.
 */
package com.example.sealsignbao.bean;

import com.bigkoo.pickerview.c.a;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of assets/address.json (the file that onlyrunone's AddressData reads too): a code, a
 * name and the entries below it.
 */
public class AddressData implements a {

    @SerializedName("id")
    private String areaCode;
    @SerializedName("title")
    private String areaName;
    private List<AddressData> son;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<AddressData> getSon() {
        return son;
    }

    /**
     * The text a picker shows for this node is its area name.
     */
    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
