// Replacement for pickerview (com.bigkoo.pickerview), written from this app's calls: an item that gives its own text to a picker (obfuscated name kept: no readable form appears).
package com.bigkoo.pickerview.c;

public interface a {
    String getPickerViewText();
}
