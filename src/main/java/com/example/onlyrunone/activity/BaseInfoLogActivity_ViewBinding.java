/*
 * Connects BaseInfoLogActivity to its layout. The constructor looks up each required view in
 * source and assigns it to the activity's field. For the six clickable views it also installs a
 * debouncing listener that forwards to the activity's onClick. The clickable views are kept in
 * fields so unbind can detach their listeners. unbind works once after construction; a second call
 * throws because target has already been cleared.
 */
package com.example.onlyrunone.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class BaseInfoLogActivity_ViewBinding implements Unbinder {
    private BaseInfoLogActivity target;

    /**
     * Kept only so unbind can remove the listeners. Four of these views have no matching activity
     * field, so these fields are the only references this class holds to them.
     */
    private View viewLayoutReturn;
    private View viewTextRight;
    private View viewLayoutAddress;
    private View viewYanshiAnli;
    private View viewMarkeType;
    private View viewHangyeChoice;

    /**
     * Each lookup throws if the id is missing from source or has the wrong type, and the quoted
     * text names the field or method in the message. A layout mismatch therefore fails here rather
     * than as a null later.
     */
    public BaseInfoLogActivity_ViewBinding(final BaseInfoLogActivity target, View source) {
        this.target = target;

        View view;
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        // layout_return is both an activity field and a click target, so it is found once as a
        // View, then cast for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
        target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
        viewLayoutReturn = view;
        // DebouncingOnClickListener ignores clicks that arrive before it resets after a handled
        // click, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
        target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
        viewTextRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_marke_type = Utils.findRequiredViewAsType(source, R.id.tv_marke_type, "field 'tv_marke_type'", TextView.class);
        target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
        target.tv_jiguan = Utils.findRequiredViewAsType(source, R.id.tv_jiguan, "field 'tv_jiguan'", TextView.class);
        target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
        view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClick'");
        viewLayoutAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_yanshi_anli, "method 'onClick'");
        viewYanshiAnli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_marke_type, "method 'onClick'");
        viewMarkeType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_hangye_choice, "method 'onClick'");
        viewHangyeChoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BaseInfoLogActivity target = this.target;
        // Clearing target first makes any later call fail here instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree.
        target.icHeadleft = null;
        target.layoutReturn = null;
        target.tvHeadmiddle = null;
        target.text_right = null;
        target.tv_address = null;
        target.tv_marke_type = null;
        target.tv_hangye = null;
        target.tv_jiguan = null;
        target.edit_money = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // target.
        viewLayoutReturn.setOnClickListener(null);
        viewLayoutReturn = null;
        viewTextRight.setOnClickListener(null);
        viewTextRight = null;
        viewLayoutAddress.setOnClickListener(null);
        viewLayoutAddress = null;
        viewYanshiAnli.setOnClickListener(null);
        viewYanshiAnli = null;
        viewMarkeType.setOnClickListener(null);
        viewMarkeType = null;
        viewHangyeChoice.setOnClickListener(null);
        viewHangyeChoice = null;


    }
}
