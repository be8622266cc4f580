/*
 * Binds an ApplyLeaveAct to its views. The constructor resolves twenty-five widgets: header parts,
 * rows, text inputs, picture and approver areas, two RecyclerViews, a ScrollView and tvSave. It
 * stores each one in the activity's fields. Seven of them also receive a debouncing click listener
 * that forwards to the activity's on_click method, and those seven are kept in private fields so
 * unbind can detach the listeners after clearing the activity's references. A binding supports a
 * single unbind, and a repeated call throws.
 */
package com.example.yumingoffice.activity.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class ApplyLeaveAct_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, and unbind relies on that null to reject a repeated call.
     */
    private ApplyLeaveAct target;

    /**
     * Only the seven clickable views are held here. Views without listeners need no cleanup beyond
     * nulling the activity's fields.
     */
    private View layoutReturnView;
    private View layoutRightView;
    private View rvQjlxView;
    private View rvStarttimeView;
    private View rvEndtimeView;
    private View ivTaskchangeView;
    private View pictureLayoutView;

    /**
     * Every lookup is required. If source lacks any of the twenty-five ids, or one has an
     * incompatible widget type, Utils throws part-way through. Fields assigned before that point
     * are then set, and later ones stay null.
     */
    public ApplyLeaveAct_ViewBinding(final ApplyLeaveAct target, View source) {
        this.target = target;

        View view;
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        // The forwarding calls name on_click directly, so renaming that method in ApplyLeaveAct
        // means changing all seven anonymous listeners in this class.
        view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'on_click'");
        target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
        layoutReturnView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself after a
        // handled click, so a rapid double tap reaches on_click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.on_click(v);
            }
        });
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        // All seven listeners pass the clicked view to the same on_click, so the view's id is the
        // only thing that distinguishes the header's right area from the form rows.
        view = Utils.findRequiredView(source, R.id.layout_right, "field 'layoutRight' and method 'on_click'");
        target.layoutRight = Utils.castView(view, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        layoutRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.on_click(v);
            }
        });
        target.tvQjlx = Utils.findRequiredViewAsType(source, R.id.tv_qjlx, "field 'tvQjlx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_qjlx, "field 'rvQjlx' and method 'on_click'");
        target.rvQjlx = Utils.castView(view, R.id.rv_qjlx, "field 'rvQjlx'", RelativeLayout.class);
        rvQjlxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.on_click(v);
            }
        });
        target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_starttime, "field 'rvStarttime' and method 'on_click'");
        target.rvStarttime = Utils.castView(view, R.id.rv_starttime, "field 'rvStarttime'", RelativeLayout.class);
        rvStarttimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.on_click(v);
            }
        });
        target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_endtime, "field 'rvEndtime' and method 'on_click'");
        target.rvEndtime = Utils.castView(view, R.id.rv_endtime, "field 'rvEndtime'", RelativeLayout.class);
        rvEndtimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.on_click(v);
            }
        });
        // Only the fields through tvSave are read with findRequiredViewAsType and receive no
        // listener here, so they are bound for field access only.
        target.etHour = Utils.findRequiredViewAsType(source, R.id.et_hour, "field 'etHour'", EditText.class);
        target.etCause = Utils.findRequiredViewAsType(source, R.id.et_cause, "field 'etCause'", EditText.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
        target.addPicture = Utils.findRequiredViewAsType(source, R.id.add_picture, "field 'addPicture'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.picture_layout, "field 'pictureLayout' and method 'on_click'");
        target.pictureLayout = Utils.castView(view, R.id.picture_layout, "field 'pictureLayout'", RelativeLayout.class);
        pictureLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.on_click(v);
            }
        });
        // The cast is to the support-library RecyclerView, so noScrollgridview and approverList
        // must be that class or a subclass of it in the layout.
        target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", RecyclerView.class);
        target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", RelativeLayout.class);
        target.ivApprover = Utils.findRequiredViewAsType(source, R.id.iv_approver, "field 'ivApprover'", ImageView.class);
        target.tvApprover = Utils.findRequiredViewAsType(source, R.id.tv_approver, "field 'tvApprover'", TextView.class);
        target.approverLayout = Utils.findRequiredViewAsType(source, R.id.approver_layout, "field 'approverLayout'", RelativeLayout.class);
        target.approverList = Utils.findRequiredViewAsType(source, R.id.approver_list, "field 'approverList'", RecyclerView.class);
        target.scrLayout = Utils.findRequiredViewAsType(source, R.id.scr_layout, "field 'scrLayout'", ScrollView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        // ivTaskchange is bound last, so its listener is attached only after every other lookup
        // has succeeded.
        view = Utils.findRequiredView(source, R.id.iv_taskchange, "field 'ivTaskchange' and method 'on_click'");
        target.ivTaskchange = Utils.castView(view, R.id.iv_taskchange, "field 'ivTaskchange'", ImageView.class);
        ivTaskchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.on_click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Taking a local copy lets this.target be nulled first, so any later unbind throws, while
        // the local is still used to clear the activity's fields.
        ApplyLeaveAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-five fields are nulled, including the ones without listeners. Activity code
        // that runs after unbind must not dereference any of them.
        target.icHeadleft = null;
        target.layoutReturn = null;
        target.tvHeadmiddle = null;
        target.layoutRight = null;
        target.tvQjlx = null;
        target.rvQjlx = null;
        target.tvStarttime = null;
        target.rvStarttime = null;
        target.tvEndtime = null;
        target.rvEndtime = null;
        target.etHour = null;
        target.etCause = null;
        target.ivPicture = null;
        target.tvPicture = null;
        target.addPicture = null;
        target.pictureLayout = null;
        target.noScrollgridview = null;
        target.picLayout = null;
        target.ivApprover = null;
        target.tvApprover = null;
        target.approverLayout = null;
        target.approverList = null;
        target.scrLayout = null;
        target.tvSave = null;
        target.ivTaskchange = null;

        // Each detach removes an anonymous listener that captures the activity, and then the
        // private view reference is dropped too.
        layoutReturnView.setOnClickListener(null);
        layoutReturnView = null;
        layoutRightView.setOnClickListener(null);
        layoutRightView = null;
        rvQjlxView.setOnClickListener(null);
        rvQjlxView = null;
        rvStarttimeView.setOnClickListener(null);
        rvStarttimeView = null;
        rvEndtimeView.setOnClickListener(null);
        rvEndtimeView = null;
        pictureLayoutView.setOnClickListener(null);
        pictureLayoutView = null;
        ivTaskchangeView.setOnClickListener(null);
        ivTaskchangeView = null;
    }
}
