/*
 * Plain holder for one area's name and id.
 */
package com.example.sealsignbao.bean;

import com.bigkoo.pickerview.c.a;

public class AreaData implements a {

    private String AreaName;
    private String Id;

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * This override yields only the area name, so a null AreaName gives null, and the id never
     * appears in that text.
     */
    @Override
    public String getPickerViewText() {
        return AreaName;
    }
}
