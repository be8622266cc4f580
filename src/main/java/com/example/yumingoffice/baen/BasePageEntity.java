/*
 * Wraps one page of items as a read-only list of T.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class BasePageEntity<T> {
    private List<T> elements;

    public List<T> getElements() {
        return elements;
    }
}
