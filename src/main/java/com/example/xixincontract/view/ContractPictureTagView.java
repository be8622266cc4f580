/*
 * One signet image on a contract page. imgId, signetWidth, signetHeight and movable are
 * package-private, so ContractPictureTagLayout writes them directly. moveTo keeps the stored leftX
 * and topY in step with the drawn position.
 */
package com.example.xixincontract.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * A signet placed on a contract page: its sign index, signet id ("signetId&providerType&id"), size
 * and top-left position on the page.
 */
public class ContractPictureTagView extends ImageView {

    /**
     * Fixed at construction, unlike imgId, which the layout may replace.
     */
    private final int signIndex;
    String imgId;
    int signetWidth, signetHeight;
    private int leftX, topY;
    /**
     * Starts empty and has no setter here, so getIsQfz returns "" unless another class in this
     * package changes it.
     */
    private String isQfz = "";
    /**
     * New signets can be dragged at once; the layout clears this with resetTagStatus.
     */
    boolean movable = true;

    public ContractPictureTagView(Context context, String imgId, int signIndex) {
        super(context);
        this.imgId = imgId;
        this.signIndex = signIndex;
    }

    /**
     * Stores the position and applies it with setX and setY, so getLeftX and getTopY match where
     * the signet is drawn.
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

    public int getSignetWidth() {
        return signetWidth;
    }

    public int getSignetHeight() {
        return signetHeight;
    }

    public String getIsQfz() {
        return isQfz;
    }
}
