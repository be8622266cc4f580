/*
 * Connects WalletFpAct to its inflated layout. It looks up each annotated view by id, casts it to
 * the declared type (including the custom dropdown views and the pull-to-refresh list) and stores
 * it in the matching field of the activity. Five views, namely the return layout, the no-content
 * panel, the mask, the select-all checkbox and the commit button, get debounced listeners. All
 * five forward to the single onClick method, which must therefore tell them apart by id. unbind
 * clears every field, detaches those five listeners and may be called only once.
 */
package com.example.yumingoffice.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.wallet.DropdownButton;
import com.example.yumingoffice.view.wallet.DropdownListView;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class WalletFpAct_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a null target marks the bindings as already cleared.
     */
    private WalletFpAct target;

    /**
     * The five click targets, held only so unbind can detach their listeners.
     */
    private View viewLayoutReturn;
    private View viewRelNoContent;
    private View viewMask;
    private View viewCheckboxAll;
    private View viewBtnCommit1;

    public WalletFpAct_ViewBinding(final WalletFpAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not of the given class, so layout and field types must stay in step.
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        // Looked up as a plain View so the same reference can both be cast into the field and be
        // given a listener.
        view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
        target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
        viewLayoutReturn = view;
        // Debounced: clicks that arrive before its re-enable runnable runs on the main thread are
        // dropped, so rapid repeat taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        target.chooseType = Utils.findRequiredViewAsType(source, R.id.chooseType, "field 'chooseType'", DropdownButton.class);
        target.chooseLanguage = Utils.findRequiredViewAsType(source, R.id.chooseLanguage, "field 'chooseLanguage'", DropdownButton.class);
        target.lyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'lyTop'", LinearLayout.class);
        // WaterDropListView comes from an external pull-to-refresh library; the cast fails if the
        // layout uses a different list class.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", WaterDropListView.class);
        target.imgNone = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'imgNone'", ImageView.class);
        target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
        target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
        target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
        // The no-content panel is clickable as well, so its taps also arrive at onClick under the
        // rel_no_content id.
        view = Utils.findRequiredView(source, R.id.rel_no_content, "field 'relNoContent' and method 'onClick'");
        target.relNoContent = Utils.castView(view, R.id.rel_no_content, "field 'relNoContent'", RelativeLayout.class);
        viewRelNoContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The mask field is typed as a plain View, so no cast step is needed; its clicks reach
        // onClick like the others.
        view = Utils.findRequiredView(source, R.id.mask, "field 'mask' and method 'onClick'");
        target.mask = view;
        viewMask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dropdownType = Utils.findRequiredViewAsType(source, R.id.dropdownType, "field 'dropdownType'", DropdownListView.class);
        target.dropdownLanguage = Utils.findRequiredViewAsType(source, R.id.dropdownLanguage, "field 'dropdownLanguage'", DropdownListView.class);
        // A click on the checkbox is handled by the platform first, then reaches onClick, where
        // the new checked state can already be read.
        view = Utils.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll' and method 'onClick'");
        target.checkboxAll = Utils.castView(view, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
        viewCheckboxAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
        target.hj = Utils.findRequiredViewAsType(source, R.id.hj, "field 'hj'", TextView.class);
        target.tvHj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tvHj'", TextView.class);
        // Commit button, the last of the five views routed to onClick.
        view = Utils.findRequiredView(source, R.id.btn_commit1, "field 'btnCommit1' and method 'onClick'");
        target.btnCommit1 = Utils.castView(view, R.id.btn_commit1, "field 'btnCommit1'", Button.class);
        viewBtnCommit1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.uncommittedLine = Utils.findRequiredViewAsType(source, R.id.uncommitted_line, "field 'uncommittedLine'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WalletFpAct target = this.target;
        // Fails fast on a second call rather than touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the layout's views.
        target.icHeadleft = null;
        target.layoutReturn = null;
        target.tvHeadmiddle = null;
        target.chooseType = null;
        target.chooseLanguage = null;
        target.lyTop = null;
        target.listView = null;
        target.imgNone = null;
        target.imgNoContent = null;
        target.imgRefresh = null;
        target.tvNoContent = null;
        target.relNoContent = null;
        target.mask = null;
        target.dropdownType = null;
        target.dropdownLanguage = null;
        target.checkboxAll = null;
        target.text1 = null;
        target.hj = null;
        target.tvHj = null;
        target.btnCommit1 = null;
        target.uncommittedLine = null;

        // Detaching listeners removes the views' references back to the target captured by the
        // anonymous listener classes. Each held view is non-null here because the constructor
        // either sets them all or throws.
        viewLayoutReturn.setOnClickListener(null);
        viewLayoutReturn = null;
        viewRelNoContent.setOnClickListener(null);
        viewRelNoContent = null;
        viewMask.setOnClickListener(null);
        viewMask = null;
        viewCheckboxAll.setOnClickListener(null);
        viewCheckboxAll = null;
        viewBtnCommit1.setOnClickListener(null);
        viewBtnCommit1 = null;
    }
}
