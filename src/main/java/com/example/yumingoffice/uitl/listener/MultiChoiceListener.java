/*
 * Click callbacks for a dialog with a cancel button and four choice items, one method each.
 */
package com.example.yumingoffice.uitl.listener;

/**
 * 多选一对话框的点击
 */
public interface MultiChoiceListener {
    void onCancelClick();

    void onItemOneClick();

    void onItemTwoClick();

    void onItemThreeClick();

    void onItemFourClick();
}
