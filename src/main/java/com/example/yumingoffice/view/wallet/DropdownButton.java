/*
 * A checked text view whose text colour follows its checked state and whose text can be read as a
 * String.
 */
package com.example.yumingoffice.view.wallet;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;

/**
 * 筛选条上的按钮：显示当前选中项，对应的下拉列表展开时为选中（高亮）状态。
 */
public class DropdownButton extends AppCompatCheckedTextView {

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Blue while checked, dark grey otherwise; the colour is set on every call, replacing any
        // colour from XML.
        setTextColor(checked ? 0xFF1E88E5 : 0xFF333333);
    }

    /** 按钮上的文字（调用方拿它和字符串比较）。 */
    @Override
    public String getText() {
        return super.getText().toString();
    }
}
