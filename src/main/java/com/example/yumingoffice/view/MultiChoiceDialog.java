/*
 * Bottom action sheet with up to four option rows. The constructor shows the first count rows and
 * hides the rest, and sends every row and the cancel row to onClick. onClick maps the view id to a
 * MultiChoiceListener method. Only rows one and two have text and icon setters.
 */
package com.example.yumingoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.uitl.listener.MultiChoiceListener;

/**
 * 从底部弹出的多选一菜单：标题、前 count 个选项（图标加文字）和取消。
 */
public class MultiChoiceDialog extends Dialog implements View.OnClickListener {

    /**
     * Fixed order of the four rows. Index i is shown when i < count, so count 2 shows items 1 and
     * 2, and any count above 4 shows all four.
     */
    private static final int[] ITEM_IDS = {R.id.tv_choice_item1, R.id.tv_choice_item2, R.id.tv_choice_item3, R.id.tv_choice_item4};
    private View view;
    private MultiChoiceListener listener;

    public MultiChoiceDialog(Context context, LayoutInflater inflater, int count) {
        super(context, R.style.dialog);
        view = inflater.inflate(R.layout.dialog_multi_choice, null);
        setContentView(view);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < ITEM_IDS.length; i++) {
            View item = view.findViewById(ITEM_IDS[i]);
            item.setVisibility(i < count ? View.VISIBLE : View.GONE);
            // Hidden rows still get the listener, but a GONE view receives no taps.
            item.setOnClickListener(this);
        }
        view.findViewById(R.id.tv_choice_cancel).setOnClickListener(this);
    }

    public void setTitle(String title) {
        ((TextView) view.findViewById(R.id.tv_choice_title)).setText(title);
    }

    public void setText1(String text) {
        ((TextView) view.findViewById(R.id.tv_choice_item1)).setText(text);
    }

    public void setText2(String text) {
        ((TextView) view.findViewById(R.id.tv_choice_item2)).setText(text);
    }

    /**
     * The icon goes on the left of the text at its intrinsic size; 0 leaves the other slots empty.
     */
    public void setImage1(int resId) {
        ((TextView) view.findViewById(R.id.tv_choice_item1)).setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setImage2(int resId) {
        ((TextView) view.findViewById(R.id.tv_choice_item2)).setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setListener(MultiChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener any tap only dismisses. With a listener, the dialog stays open and
        // dismissing is up to the listener.
        if (listener == null) {
            dismiss();
        } else if (v.getId() == R.id.tv_choice_item1) {
            listener.onItemOneClick();
        } else if (v.getId() == R.id.tv_choice_item2) {
            listener.onItemTwoClick();
        } else if (v.getId() == R.id.tv_choice_item3) {
            listener.onItemThreeClick();
        } else if (v.getId() == R.id.tv_choice_item4) {
            listener.onItemFourClick();
        } else {
            listener.onCancelClick();
        }
    }
}
