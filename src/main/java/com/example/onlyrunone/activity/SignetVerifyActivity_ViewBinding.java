/*
 * Connects a SignetVerifyActivity to the views of its layout and sends two kinds of click to the
 * activity's onClick. The constructor finds each required view by id under the given root and
 * writes it into the matching activity field. text_right and layout_return also get debouncing
 * click listeners. unbind clears every field it set, removes both listeners and refuses a second
 * call.
 */
package com.example.onlyrunone.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SignetVerifyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses its null value to detect a
     * repeat call.
     */
    private SignetVerifyActivity target;

    /**
     * Held only so unbind can remove the listener, as the activity has no field for layout_return.
     */
    private View viewLayoutReturn;

    private View viewTextRight;

    public SignetVerifyActivity_ViewBinding(final SignetVerifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the layout or the view has another type, so the layout must contain all of these ids.
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        // text_right is both a field and a click source: it is looked up once, cast for the field,
        // and the same View receives the listener.
        view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
        target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
        viewTextRight = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // one it just passed on, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_mingzu = Utils.findRequiredViewAsType(source, R.id.tv_mingzu, "field 'tv_mingzu'", TextView.class);
        target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.tv_signet_name = Utils.findRequiredViewAsType(source, R.id.tv_signet_name, "field 'tv_signet_name'", TextView.class);
        target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
        target.tv_xinpian_num = Utils.findRequiredViewAsType(source, R.id.tv_xinpian_num, "field 'tv_xinpian_num'", TextView.class);
        target.tv_signet_type = Utils.findRequiredViewAsType(source, R.id.tv_signet_type, "field 'tv_signet_type'", TextView.class);
        target.tv_signet_status = Utils.findRequiredViewAsType(source, R.id.tv_signet_status, "field 'tv_signet_status'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.iv_signet = Utils.findRequiredViewAsType(source, R.id.iv_signet, "field 'iv_signet'", ImageView.class);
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
        SignetVerifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, marking the binding as spent before the fields and listeners are
        // released.
        this.target = null;

        target.icHeadleft = null;
        target.tvHeadmiddle = null;
        target.text_right = null;
        target.scrollView = null;
        target.tv_name = null;
        target.tv_sex = null;
        target.tv_mingzu = null;
        target.tv_birth = null;
        target.tv_address = null;
        target.tv_id = null;
        target.tv_signet_name = null;
        target.tv_sn = null;
        target.tv_xinpian_num = null;
        target.tv_signet_type = null;
        target.tv_signet_status = null;
        target.tv_count = null;
        target.iv_signet = null;
        target.recyclerView = null;

        // Listeners are removed through the saved views, since the activity field for text_right
        // is already null here and layout_return never had one.
        viewTextRight.setOnClickListener(null);
        viewTextRight = null;
        viewLayoutReturn.setOnClickListener(null);
        viewLayoutReturn = null;
    }
}
