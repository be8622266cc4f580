/*
 * Plain holder of one dropdown option; id is what DropdownListView.bind matches against
 * selectedId.
 */
package com.example.yumingoffice.view.wallet;

/**
 * 下拉列表的一项：text 显示在列表里，选中后也显示在按钮上；label 是调用方带的名字；value 是调用方带的值（如家人的 ID）。
 */
public class DropdownItem {

    public String text;
    public int id;
    public String label;
    public String value;

    public DropdownItem(String text, int id, String label) {
        // value stays null when it is not given.
        this(text, id, label, null);
    }

    public DropdownItem(String text, int id, String label, String value) {
        this.text = text;
        this.id = id;
        this.label = label;
        this.value = value;
    }
}
