package com.example.onlyrunone.onlybean;

/**
 * A market entity type of the picker: an id and its name.
 */
public class MarketData {

    private int id;
    private String name;

    public MarketData(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getPickerViewText() {
        return name;
    }
}
