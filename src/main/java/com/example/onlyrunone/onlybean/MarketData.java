/*
 * A market entity type built in code from an id and a name. Pickers show the name, while getId
 * gives the chosen value.
 */
package com.example.onlyrunone.onlybean;

import com.bigkoo.pickerview.c.a;

/**
 * A market entity type of the picker: an id and its name.
 */
public class MarketData implements a {

    private int id;
    private String name;

    public MarketData(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
