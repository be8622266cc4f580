/*
 * Connects a LocalFileSelectActivity to its inflated views. The constructor fills the header icon
 * and title fields and attaches a debouncing click listener to each of six rows. Every listener
 * forwards to the activity's onClick, which branches on the view id. unbind clears the two fields,
 * detaches the six listeners, drops the kept rows, and throws if called again. Lookups go through
 * ButterKnife's Utils, which fails with the quoted description when an id is missing from the
 * layout.
 */
package com.example.sealsignbao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class LocalFileSelectActivity_ViewBinding implements Unbinder {
    private LocalFileSelectActivity target;

    /**
     * The rows have no fields on the activity, so these references are the only way unbind can
     * reach them to remove their listeners.
     */
    private View viewLayoutReturn;
    private View viewLayoutPath;
    private View viewLayoutDown;
    private View viewLayoutDoc;
    private View viewLayoutQq;
    private View viewLayoutWeixin;

    public LocalFileSelectActivity_ViewBinding(final LocalFileSelectActivity target, View source) {
        // Kept so unbind can null the activity's fields; unbind then clears it to mark the binding
        // as spent.
        this.target = target;

        View view;
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        // "method 'onClick'" is the text reported if the row is absent, naming the member that
        // needed it.
        view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
        viewLayoutReturn = view;
        // Taps arriving before the next main-thread frame are dropped, so a fast double tap on a
        // source row usually starts a single SelectFilesActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_path, "method 'onClick'");
        viewLayoutPath = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_down, "method 'onClick'");
        viewLayoutDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_doc, "method 'onClick'");
        viewLayoutDoc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_qq, "method 'onClick'");
        viewLayoutQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_weixin, "method 'onClick'");
        viewLayoutWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LocalFileSelectActivity target = this.target;
        // A null target means unbind has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icHeadleft = null;
        target.tvHeadmiddle = null;

        // Removing each listener breaks the link from the row back to the activity that runs
        // through the anonymous listener classes.
        viewLayoutReturn.setOnClickListener(null);
        viewLayoutReturn = null;
        viewLayoutPath.setOnClickListener(null);
        viewLayoutPath = null;
        viewLayoutDown.setOnClickListener(null);
        viewLayoutDown = null;
        viewLayoutDoc.setOnClickListener(null);
        viewLayoutDoc = null;
        viewLayoutQq.setOnClickListener(null);
        viewLayoutQq = null;
        viewLayoutWeixin.setOnClickListener(null);
        viewLayoutWeixin = null;
    }
}
