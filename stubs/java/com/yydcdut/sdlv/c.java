// Replacement for SlideAndDragListView (com.yydcdut.sdlv), written from this app's calls: the slide menu of a row, a list of buttons (obfuscated name kept: no readable form appears).
package com.yydcdut.sdlv;

import java.util.ArrayList;
import java.util.List;

public class c {
    final List<d> items = new ArrayList<>();

    /** The flags choose drag and overlay effects that the plain list does not draw. */
    public c(boolean flag1, boolean flag2) {
    }

    public c(boolean flag1, boolean flag2, int type) {
    }

    /** Adds a button to the menu. */
    public void a(d item) {
        items.add(item);
    }
}
