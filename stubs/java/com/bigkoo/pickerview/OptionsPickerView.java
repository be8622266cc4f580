// Replacement for pickerview (com.bigkoo.pickerview), written from this app's calls: up to three linked NumberPicker columns; OK hands back the chosen positions.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] columns = new NumberPicker[3];
    private final LinearLayout body;
    private final int firstSelection;
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private OptionsPickerView(Builder b, LinearLayout body) {
        super(b, body);
        this.body = body;
        listener = b.listener;
        firstSelection = b.selection;
        for (int i = 0; i < 3; i++) {
            columns[i] = new NumberPicker(b.context);
            columns[i].setVisibility(View.GONE);
            body.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        columns[0].setOnValueChangedListener((p, o, n) -> refresh(1));
        columns[1].setOnValueChangedListener((p, o, n) -> refresh(2));
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(columns[0], options1);
        if (firstSelection < columns[0].getMaxValue() + 1) columns[0].setValue(firstSelection);
        refresh(1);
    }

    /** Fills the columns right of {@code from} with the items under the current choice. */
    private void refresh(int from) {
        int i1 = columns[0].getValue();
        if (from <= 1) fill(columns[1], options2 == null || i1 >= options2.size() ? null : options2.get(i1));
        int i2 = columns[1].getValue();
        List<? extends List<?>> areas = options3 == null || i1 >= options3.size() ? null : options3.get(i1);
        fill(columns[2], areas == null || i2 >= areas.size() ? null : areas.get(i2));
    }

    private static void fill(NumberPicker column, List<?> items) {
        if (items == null || items.isEmpty()) {
            column.setVisibility(View.GONE);
            column.setDisplayedValues(null);
            column.setMaxValue(0);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof com.bigkoo.pickerview.c.a
                    ? ((com.bigkoo.pickerview.c.a) item).getPickerViewText() : String.valueOf(item);
        }
        int value = Math.min(column.getValue(), texts.length - 1);
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(texts.length - 1);
        column.setDisplayedValues(texts);
        column.setValue(value);
        column.setWrapSelectorWheel(false);
        column.setVisibility(View.VISIBLE);
    }

    @Override
    void deliver() {
        if (options1 == null || options1.isEmpty()) return;
        // The view handed to the listener is the column container, while pickerview passes the
        // view that was clicked, such as the OK button.
        listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(), columns[2].getValue(), body);
    }

    public static class Builder extends BaseBuilder<Builder> {
        private final OnOptionsSelectListener listener;
        private int selection;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Title shown in the plain header. */
        public Builder a(String title) {
            this.title = title;
            return this;
        }

        /** Title text colour. */
        public Builder b(int color) {
            titleColor = color;
            return this;
        }

        /** Cancel and OK text colour. */
        public Builder c(int color) {
            buttonColor = color;
            return this;
        }

        /** Title text size (sp). */
        public Builder a(int size) {
            titleSize = size;
            return this;
        }

        /** Position first shown in the first column. */
        public Builder d(int position) {
            selection = position;
            return this;
        }

        /** Display flags the plain picker has no use for. */
        public Builder a(boolean flag) {
            return this;
        }

        public Builder b(boolean flag) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this, new LinearLayout(context));
        }
    }
}
