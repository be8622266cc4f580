/*
 * An EditText subclass with only the (Context, AttributeSet) constructor, so it can be inflated
 * from layout XML but not created from code with a Context alone.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 搜索框
 */
public class UitlEditText extends EditText {

    public UitlEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
