/*
 * Stamp on a page that keeps its own copy of its placed top-left corner next to the view's x and
 * y. PictureTagLayout reads those whole-pixel values while dragging, and callers read them for the
 * final spot.
 */
package com.example.sealsignbao.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * 文件页上的一个印章：记着它是第几个印章（signIndex）、印章 ID（imgId）和在页面上的左上角位置。
 */
public class PictureTagView extends ImageView {

    private final int signIndex;
    private final String imgId;
    private int leftX, topY;
    /**
     * Package-private so only PictureTagLayout changes it; new stamps start movable.
     */
    boolean movable = true;

    public PictureTagView(Context context, String imgId, int signIndex) {
        super(context);
        this.imgId = imgId;
        this.signIndex = signIndex;
    }

    /**
     * Keeps leftX and topY in step with x and y; setting x or y some other way would leave them
     * stale.
     */
    void moveTo(int left, int top) {
        leftX = left;
        topY = top;
        setX(left);
        setY(top);
    }

    public int getSignIndex() {
        return signIndex;
    }

    public String getImgId() {
        return imgId;
    }

    public int getLeftX() {
        return leftX;
    }

    public int getTopY() {
        return topY;
    }
}
