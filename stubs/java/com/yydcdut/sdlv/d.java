// Replacement for SlideAndDragListView (com.yydcdut.sdlv), written from this app's calls: one button of a row's slide menu and its builder (obfuscated names kept: no readable form appears).
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

public class d {
    final int width;
    final Drawable background;
    final String text;
    final int textColor;
    final int textSize;

    private d(a b) {
        width = b.width;
        background = b.background;
        text = b.text;
        textColor = b.textColor;
        textSize = b.textSize;
    }

    public static class a {
        private int width, textColor, textSize = 14;
        private Drawable background;
        private String text = "";

        /** Button width in pixels. */
        public a a(int width) {
            this.width = width;
            return this;
        }

        public a a(Drawable background) {
            this.background = background;
            return this;
        }

        public a a(String text) {
            this.text = text;
            return this;
        }

        /** Text colour. */
        public a d(int color) {
            textColor = color;
            return this;
        }

        /** A second colour that the plain button has no use for. */
        public a c(int color) {
            return this;
        }

        /** Text size (sp). */
        public a b(int size) {
            textSize = size;
            return this;
        }

        public d a() {
            return new d(this);
        }
    }
}
