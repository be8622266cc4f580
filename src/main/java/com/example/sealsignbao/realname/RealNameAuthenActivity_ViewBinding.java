/*
 * Binds RealNameAuthenActivity's header image, title text and tv_other views to its fields, and
 * routes clicks on tv_other, layout_return and btn_ocr to the activity's onClick. The constructor
 * fills the fields and keeps each clickable view, so that unbind can detach every listener and
 * drop every reference it set.
 */
package com.example.sealsignbao.realname;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class RealNameAuthenActivity_ViewBinding implements Unbinder {
    private RealNameAuthenActivity target;

    private View viewBtnOcr;
    private View viewTvOther;
    private View viewLayoutReturn;

    public RealNameAuthenActivity_ViewBinding(RealNameAuthenActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set. A required view that cannot be found makes the lookup throw with the
        // quoted description.
        this(target, target.getWindow().getDecorView());
    }

    public RealNameAuthenActivity_ViewBinding(final RealNameAuthenActivity target, View source) {
        this.target = target;

        View view;
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tv_other' and method 'onClick'");
        target.tv_other = Utils.castView(view, R.id.tv_other, "field 'tv_other'", TextView.class);
        viewTvOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // layout_return and btn_ocr are kept here only for their click listeners. The activity
        // gets no field for either of them.
        view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
        viewLayoutReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ocr, "method 'onClick'");
        viewBtnOcr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameAuthenActivity target = this.target;
        // Clearing target first means a second call to unbind fails here, before it reaches the
        // listener views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icHeadleft = null;
        target.tvHeadmiddle = null;
        target.tv_other = null;

        viewTvOther.setOnClickListener(null);
        viewTvOther = null;
        viewLayoutReturn.setOnClickListener(null);
        viewLayoutReturn = null;
        viewBtnOcr.setOnClickListener(null);
        viewBtnOcr = null;
    }
}
