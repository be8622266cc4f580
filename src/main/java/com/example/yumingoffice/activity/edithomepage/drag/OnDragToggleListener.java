/*
 * Lets a drag on a DraggerGridView tell its owner when it begins and ends.
 */
package com.example.yumingoffice.activity.edithomepage.drag;

/**
 * Told when a drag starts and ends on a {@link DraggerGridView}, with the item's position.
 */
public interface OnDragToggleListener {
    void onDragEnabled(int index);

    void onDragDisabled(int index);
}
