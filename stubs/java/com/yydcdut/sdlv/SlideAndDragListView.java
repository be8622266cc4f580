// Replacement for SlideAndDragListView (com.yydcdut.sdlv), written from this app's calls: a ListView whose rows show their menu buttons when flung left (hidden again when flung right); the listener interfaces keep their obfuscated names (no readable form appears).
package com.yydcdut.sdlv;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SlideAndDragListView extends ListView {
    /** Row click. */
    public interface b {
        void a(View v, int position);
    }

    /** Menu button click; the direction is always 0 (menus open from the row's end only). */
    public interface e {
        int a(View v, int itemPosition, int buttonPosition, int direction);
    }

    private final GestureDetector detector;
    private c menu;
    private e menuListener;
    private int openPosition = INVALID_POSITION;

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (e1 == null || menu == null || Math.abs(vx) <= Math.abs(vy)) return false;
                int position = pointToPosition((int) e1.getX(), (int) e1.getY());
                if (position == INVALID_POSITION) return false;
                showMenu(vx < 0 ? position : INVALID_POSITION);
                return true;
            }
        });
    }

    public void setMenu(c menu) {
        this.menu = menu;
    }

    public void setOnMenuItemClickListener(e listener) {
        menuListener = listener;
    }

    public void setOnListItemClickListener(final b listener) {
        setOnItemClickListener((parent, view, position, id) -> {
            if (openPosition != INVALID_POSITION) showMenu(INVALID_POSITION);
            else listener.a(view, position);
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Rows only snap open or shut on a horizontal fling here, with no slide that follows the
        // finger. SlideAndDragListView also lets a row be long-pressed and dragged to a new place,
        // which this stub never does.
        if (detector.onTouchEvent(ev)) ev.setAction(MotionEvent.ACTION_CANCEL);
        return super.dispatchTouchEvent(ev);
    }

    private void showMenu(int position) {
        openPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row instanceof LinearLayout && row.getTag() instanceof Integer) {
                ((LinearLayout) row).getChildAt(1).setVisibility(position == (Integer) row.getTag() ? VISIBLE : GONE);
            }
        }
    }

    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    openPosition = INVALID_POSITION;
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            View content = inner.getView(position, row == null ? null : row.getChildAt(0), parent);
            if (row == null) {
                row = new LinearLayout(getContext());
                row.addView(content, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                row.addView(buttons(row), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            } else if (row.getChildAt(0) != content) {
                row.removeViewAt(0);
                row.addView(content, 0, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            row.setTag(position);
            row.getChildAt(1).setVisibility(position == openPosition ? VISIBLE : GONE);
            return row;
        }

        private View buttons(final LinearLayout row) {
            LinearLayout buttons = new LinearLayout(getContext());
            for (int i = 0; menu != null && i < menu.items.size(); i++) {
                d item = menu.items.get(i);
                TextView button = new TextView(getContext());
                button.setText(item.text);
                button.setTextColor(item.textColor);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
                button.setGravity(Gravity.CENTER);
                button.setBackground(item.background);
                final int index = i;
                button.setOnClickListener(v -> {
                    showMenu(INVALID_POSITION);
                    if (menuListener != null) menuListener.a(v, (Integer) row.getTag(), index, 0);
                });
                buttons.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            }
            return buttons;
        }
    }
}
