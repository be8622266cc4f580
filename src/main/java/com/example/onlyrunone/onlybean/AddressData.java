/*
 * One node of a nested address or industry tree, whose title is the text shown in a picker.
 */
package com.example.onlyrunone.onlybean;

import com.bigkoo.pickerview.c.a;

import java.util.List;

/**
 * One entry of address.json / hangye.json: an id, a title and the entries below it.
 */
public class AddressData implements a {

    private String id;
    private String title;
    /**
     * Children of the same type, so the tree can be any depth.
     */
    private List<AddressData> son;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AddressData> getSon() {
        return son;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the title; the id is not displayed.
        return title;
    }
}
