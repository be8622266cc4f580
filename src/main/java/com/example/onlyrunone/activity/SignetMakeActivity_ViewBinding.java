/*
 * Connects a SignetMakeActivity to the views of its layout and sends clicks back to it. The
 * constructor looks up each view by id under the given root and stores it in the activity's field.
 * It also hooks text_right and layout_return to the activity's onClick. unbind reverses this and
 * may run only once per binding.
 */
package com.example.onlyrunone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SignetMakeActivity_ViewBinding implements Unbinder {
    private SignetMakeActivity target;

    /**
     * Kept only so unbind can remove the click listener, because the activity has no field for
     * layout_return.
     */
    private View viewLayoutReturn;

    private View viewTextRight;

    public SignetMakeActivity_ViewBinding(final SignetMakeActivity target, View source) {
        this.target = target;

        View view;
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        // text_right is both a field and a click source, so it is found once as a plain View and
        // then cast, and that same View gets the listener.
        view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
        target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
        viewTextRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
        viewLayoutReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SignetMakeActivity target = this.target;
        // A second unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icHeadleft = null;
        target.tvHeadmiddle = null;
        target.text_right = null;
        target.recyclerView = null;

        viewTextRight.setOnClickListener(null);
        viewTextRight = null;
        viewLayoutReturn.setOnClickListener(null);
        viewLayoutReturn = null;
    }
}
