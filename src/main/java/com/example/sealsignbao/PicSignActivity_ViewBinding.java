/*
 * Connects PicSignActivity's annotated fields to views found in the layout and routes clicks on
 * text_right and layout_return to its onClick through debouncing listeners. unbind must be called
 * once: it clears the fields and listeners, and a second call throws.
 */
package com.example.sealsignbao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class PicSignActivity_ViewBinding implements Unbinder {
    private PicSignActivity target;

    /**
     * Kept so unbind can remove the click listeners set in the constructor.
     */
    private View view2131297245;
    private View view2131297897;

    public PicSignActivity_ViewBinding(final PicSignActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, using the quoted text to name the field
        // in the error.
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
        target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
        view2131297897 = view;
        // The debouncing listener drops a click that comes right after another, so onClick is not
        // triggered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, com.gj.base.lib.R.id.container, "field 'container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
        view2131297245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PicSignActivity target = this.target;
        // target is nulled below, so this check marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icHeadleft = null;
        target.tvHeadmiddle = null;
        target.text_right = null;
        target.recyclerView = null;
        target.tv_file_name = null;
        target.container = null;

        view2131297897.setOnClickListener(null);
        view2131297897 = null;
        view2131297245.setOnClickListener(null);
        view2131297245 = null;
    }
}
