/*
 * Binds an ApplyClassifyAct to its views. The constructor resolves the header icon, the header
 * title and eight clickable rows, and stores each in the activity's fields. It attaches a
 * debouncing listener to each clickable view that forwards to the activity's single onClick
 * method. Each clickable view is also held in a private field of its own, which unbind uses to
 * detach the listeners after clearing the activity's fields. A binding supports one unbind, and a
 * second call throws.
 */
package com.example.yumingoffice.activity.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class ApplyClassifyAct_ViewBinding implements Unbinder {
    /**
     * Assigned in the constructor and nulled by unbind. A null value means the bindings have
     * already been cleared.
     */
    private ApplyClassifyAct target;

    /**
     * There is one reference per clickable view, so that unbind can remove its listener even after
     * the activity's matching field has been nulled.
     */
    private View layoutReturnView;
    private View lyQjView;
    private View lyYzView;
    private View lyCcView;
    private View lyBxView;
    private View lyJbView;
    private View lyXdView;
    private View lyFpView;

    /**
     * source is the root searched for every id. If an id is missing or its view has the wrong
     * widget type, the Utils lookups throw, so the layout must contain all ten ids with matching
     * types.
     */
    public ApplyClassifyAct_ViewBinding(final ApplyClassifyAct target, View source) {
        this.target = target;

        View view;
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        // findRequiredView followed by castView is used here instead of findRequiredViewAsType
        // because the untyped view is also stored and given the listener.
        view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
        target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
        layoutReturnView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread after a handled click. A quick double tap therefore reaches onClick once,
        // and cannot, for example, start ApplyLeaveAct twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        // Each remaining row repeats the same lookup, store and listener pattern. All of them call
        // the same onClick, which tells them apart only by view id.
        view = Utils.findRequiredView(source, R.id.ly_qj, "field 'lyQj' and method 'onClick'");
        target.lyQj = Utils.castView(view, R.id.ly_qj, "field 'lyQj'", LinearLayout.class);
        lyQjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_yz, "field 'lyYz' and method 'onClick'");
        target.lyYz = Utils.castView(view, R.id.ly_yz, "field 'lyYz'", LinearLayout.class);
        lyYzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_cc, "field 'lyCc' and method 'onClick'");
        target.lyCc = Utils.castView(view, R.id.ly_cc, "field 'lyCc'", LinearLayout.class);
        lyCcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_bx, "field 'lyBx' and method 'onClick'");
        target.lyBx = Utils.castView(view, R.id.ly_bx, "field 'lyBx'", LinearLayout.class);
        lyBxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_jb, "field 'lyJb' and method 'onClick'");
        target.lyJb = Utils.castView(view, R.id.ly_jb, "field 'lyJb'", LinearLayout.class);
        lyJbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_xd, "field 'lyXd' and method 'onClick'");
        target.lyXd = Utils.castView(view, R.id.ly_xd, "field 'lyXd'", LinearLayout.class);
        lyXdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_fp, "field 'lyFp' and method 'onClick'");
        target.lyFp = Utils.castView(view, R.id.ly_fp, "field 'lyFp'", LinearLayout.class);
        lyFpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyClassifyAct target = this.target;
        // Reading target into a local first lets the method clear the field straight away and
        // still use the local to null the activity's view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block every bound field on the activity is null, so activity code that runs
        // after unbind must not dereference them.
        target.icHeadleft = null;
        target.layoutReturn = null;
        target.tvHeadmiddle = null;
        target.lyQj = null;
        target.lyYz = null;
        target.lyCc = null;
        target.lyBx = null;
        target.lyJb = null;
        target.lyXd = null;
        target.lyFp = null;

        // Each call removes the anonymous listener, which captures the activity, from its view.
        // The private reference is then dropped as well.
        layoutReturnView.setOnClickListener(null);
        layoutReturnView = null;
        lyQjView.setOnClickListener(null);
        lyQjView = null;
        lyYzView.setOnClickListener(null);
        lyYzView = null;
        lyCcView.setOnClickListener(null);
        lyCcView = null;
        lyBxView.setOnClickListener(null);
        lyBxView = null;
        lyJbView.setOnClickListener(null);
        lyJbView = null;
        lyXdView.setOnClickListener(null);
        lyXdView = null;
        lyFpView.setOnClickListener(null);
        lyFpView = null;
    }
}
