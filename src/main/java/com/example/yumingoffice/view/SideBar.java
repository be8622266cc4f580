/*
 * Draws the index letters in equal vertical slots and maps the touch height to a slot. Touches are
 * handled in dispatchTouchEvent: each new slot updates choose, notifies the listener and shows the
 * letter in the optional overlay TextView, while lifting or cancelling clears choose and hides the
 * overlay. choose also decides which letter is drawn highlighted, so every touch ends with
 * invalidate.
 */
package com.example.yumingoffice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录右侧的字母索引条：按住或滑过一个字母时通知监听，并在中间的 TextView 里显示该字母。
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * Replaced wholesale by setIndexText; while it is empty nothing is drawn and touches are
     * swallowed.
     */
    private List<String> letters = new ArrayList<String>();
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index of the highlighted letter, or -1 when no finger is down.
     */
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexText(ArrayList<String> letters) {
        // The caller's list is kept by reference, so later changes to it show on the next draw.
        this.letters = letters;
        invalidate();
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) return;
        float itemHeight = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            // Each letter is centred horizontally and placed at its slot's middle plus half the
            // text size as a rough baseline: with height 520 and 26 letters each slot is 20 px, so
            // letter 3 is drawn at y = 70 + textSize/2.
            canvas.drawText(letters.get(i), getWidth() / 2f, itemHeight * i + itemHeight / 2 + paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) return true;
        // Touch y scales to a slot: y 250 on a 500 px bar with 26 letters gives index 13; a y
        // outside the bar gives an out-of-range index, which the check below ignores.
        int index = (int) (event.getY() / getHeight() * letters.size());
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) textDialog.setVisibility(View.INVISIBLE);
        } else if (index != choose && index >= 0 && index < letters.size()) {
            choose = index;
            if (listener != null) listener.onTouchingLetterChanged(letters.get(index));
            if (textDialog != null) {
                textDialog.setText(letters.get(index));
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        return true;
    }
}
