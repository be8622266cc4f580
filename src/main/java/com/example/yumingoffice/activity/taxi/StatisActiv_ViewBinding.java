/*
 * Wires StatisActiv to its layout: four views are looked up by id, type-checked and stored. Each
 * gets a debouncing click listener forwarding to changeStartDate, changeEndDate, query or toLast.
 * unbind clears the fields and detaches all four listeners, and may run only once.
 */
package com.example.yumingoffice.activity.taxi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class StatisActiv_ViewBinding implements Unbinder {
    private StatisActiv target;

    /**
     * All four clickable views are kept so unbind can remove their listeners.
     */
    private View startDateView;
    private View endDateView;
    private View queryView;
    private View backView;

    public StatisActiv_ViewBinding(final StatisActiv target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the method, so a missing view reports which handler
        // lost its target.
        view = Utils.findRequiredView(source, R.id.text_date_start, "field 'text_start' and method 'changeStartDate'");
        target.text_start = Utils.castView(view, R.id.text_date_start, "field 'text_start'", TextView.class);
        startDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeStartDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.text_date_end, "field 'text_end' and method 'changeEndDate'");
        target.text_end = Utils.castView(view, R.id.text_date_end, "field 'text_end'", TextView.class);
        endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeEndDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'query'");
        target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", Button.class);
        queryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.query();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'toLast'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLast();
            }
        });
    }

    @Override
    public void unbind() {
        StatisActiv target = this.target;
        // Throws if the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_start = null;
        target.text_end = null;
        target.btn_query = null;
        target.img_back = null;

        // Listeners are detached before the references are dropped so the views no longer call
        // into the unbound screen.
        startDateView.setOnClickListener(null);
        startDateView = null;
        endDateView.setOnClickListener(null);
        endDateView = null;
        queryView.setOnClickListener(null);
        queryView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
