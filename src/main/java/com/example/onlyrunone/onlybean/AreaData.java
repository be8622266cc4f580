/*
 * Area record holding an id and a name as Strings, both null until set; it implements a through
 * getPickerViewText.
 */
package com.example.onlyrunone.onlybean;

import com.bigkoo.pickerview.c.a;

public class AreaData implements a {

    private String Id;
    private String AreaName;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    /**
     * Returns AreaName as stored, so null when it was never set.
     */
    @Override
    public String getPickerViewText() {
        return AreaName;
    }
}
