/*
 * EditText with an inline clear button. The delete drawable sits in the right compound slot only
 * while the field is focused and non-empty, and this is re-checked on every text change and focus
 * change. An ACTION_UP inside the icon's strip clears the text, and the watcher then hides the
 * icon again.
 */
package com.example.yumingoffice.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.yumingoffice.R;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示删除图标，点它清空内容。
 */
public class EditTextWithDelete extends AppCompatEditText {

    private Drawable deleteIcon;

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_edit_delete);
        // Drawables passed to setCompoundDrawables need explicit bounds; the intrinsic size draws
        // the icon at its natural size.
        deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDeleteIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // The left, top and bottom drawables from the layout are kept; only the right slot is
        // swapped.
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteIcon : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip runs inward from the right padding by the icon width. For example, width
        // 600, padding 20 and icon 48 give x >= 532. The full height counts, and taps there are
        // consumed instead of moving the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - deleteIcon.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
