/*
 * Connects a SocietyBaoActivity to its layout and sends clicks from three views to onViewClicked:
 * the return layout, the right-hand text and the layout_sbdj row. Each of these three views is
 * found once as a View, cast for its activity field and given a debouncing listener; the other
 * views are found directly as their types. unbind clears all six fields and the three listeners,
 * and throws if called again.
 */
package com.example.onlyrunone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SocietyBaoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind, which uses the null to reject a
     * second call.
     */
    private SocietyBaoActivity target;

    private View viewLayoutReturn;

    private View viewTextRight;

    private View viewLayoutSbdj;

    public SocietyBaoActivity_ViewBinding(final SocietyBaoActivity target, View source) {
        this.target = target;

        View view;
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        // A missing id or a view of the wrong type raises an exception here, naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onViewClicked'");
        target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
        viewLayoutReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
        target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
        viewTextRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_sbdj, "field 'layout_sbdj' and method 'onViewClicked'");
        target.layout_sbdj = Utils.castView(view, R.id.layout_sbdj, "field 'layout_sbdj'", LinearLayout.class);
        viewLayoutSbdj = view;
        // The debouncing listener keeps a fast double tap from calling onViewClicked twice, which
        // would otherwise open SelectCompanyFilesActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    }

    @Override
    public void unbind() {
        SocietyBaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icHeadleft = null;
        target.layoutReturn = null;
        target.tvHeadmiddle = null;
        target.textRight = null;
        target.layout_sbdj = null;
        target.ivState = null;

        // Listeners are detached through the saved views because the activity fields for them were
        // nulled just above.
        viewLayoutReturn.setOnClickListener(null);
        viewLayoutReturn = null;
        viewTextRight.setOnClickListener(null);
        viewTextRight = null;
        viewLayoutSbdj.setOnClickListener(null);
        viewLayoutSbdj = null;
    }
}
