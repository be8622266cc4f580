/*
 * Builds one TextView row per DropdownItem inside a vertical LinearLayout and ties the rows to a
 * DropdownButton. bind must run before any row or button is clicked: it stores the button,
 * rebuilds the rows, preselects by id and sets the button's click listener. Opening and closing
 * are only reported to the listener; showing this view and checking the button are left to the
 * listener. A row click writes its text to the button, highlights the row, then reports closed and
 * selected in that order.
 */
package com.example.yumingoffice.view.wallet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * 筛选条按钮下展开的选项列表。点按钮展开或收起，点一项就把它的 text 显示在按钮上并通知监听；bind 时预选 id 为 selectedId 的一项。
 */
public class DropdownListView extends ScrollView {

    public interface DropdownListener {
        void onDropdownOpened(DropdownListView dropdown);

        void onDropdownClosed();

        void onDropdownItemSelected(DropdownListView dropdown);
    }

    /**
     * Public so the listener can read the chosen text from the button of the dropdown it is given.
     */
    public DropdownButton button;
    private LinearLayout itemsLayout;

    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setBackgroundColor(0xFFFFFFFF);
        addView(itemsLayout);
    }

    public void bind(final List<DropdownItem> items, DropdownButton button, final DropdownListener listener, int selectedId) {
        this.button = button;
        // Rebinding clears the old rows, so bind can be called again with new items.
        itemsLayout.removeAllViews();
        // 12dp in pixels; rows get twice that on the left.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final TextView row = new TextView(getContext());
            row.setText(items.get(i).text);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding * 2, padding, padding, padding);
            // Copied into a final local so the click listener captures this row's index.
            final int index = i;
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(items, index);
                    listener.onDropdownClosed();
                    listener.onDropdownItemSelected(DropdownListView.this);
                }
            });
            itemsLayout.addView(row);
        }
        for (int i = 0; i < items.size(); i++) {
            // If several items share selectedId the last one wins; if none match, the button keeps
            // its current text and no row is highlighted.
            if (items.get(i).id == selectedId) {
                select(items, i);
            }
        }
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's checked state stands for open; it is only read here, so the
                // listener has to set it.
                if (DropdownListView.this.button.isChecked()) {
                    listener.onDropdownClosed();
                } else {
                    listener.onDropdownOpened(DropdownListView.this);
                }
            }
        });
    }

    private void select(List<DropdownItem> items, int index) {
        // Row i in the layout is item i, because rows were added in list order.
        button.setText(items.get(index).text);
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            ((TextView) itemsLayout.getChildAt(i)).setTextColor(i == index ? 0xFF1E88E5 : 0xFF333333);
        }
    }
}
