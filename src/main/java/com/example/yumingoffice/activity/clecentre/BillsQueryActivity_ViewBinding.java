/*
 * Connects eleven view fields of BillsQueryActivity to the inflated layout. Five of those views,
 * the date row, query button, back image and both clear icons, get debounced listeners that all
 * call target.onClick with the tapped view, and onClick then switches on its id. The constructor
 * runs with the layout already in place. unbind nulls every field, detaches the five listeners and
 * throws if it is called again.
 */
package com.example.yumingoffice.activity.clecentre;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class BillsQueryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which is how a repeated unbind is detected.
     */
    private BillsQueryActivity target;

    /**
     * The five clickable views are kept only so unbind can detach their listeners.
     */
    private View kaiPiaoDateView;
    private View queryButtonView;
    private View imgBackView;
    private View annulView;
    private View annul2View;

    public BillsQueryActivity_ViewBinding(final BillsQueryActivity target, View source) {
        this.target = target;

        View view;
        target.edit_bill_code = Utils.findRequiredViewAsType(source, R.id.edit_bill_code, "field 'edit_bill_code'", EditText.class);
        target.edit_bill_numb = Utils.findRequiredViewAsType(source, R.id.edit_bill_numb, "field 'edit_bill_numb'", EditText.class);
        // Like the other required lookups, this throws if R.id.rel_kaiPiao_date is missing from
        // the layout. The message names both the field and the onClick method that need it.
        view = Utils.findRequiredView(source, R.id.rel_kaiPiao_date, "field 'rel_kaiPiao_date' and method 'onClick'");
        target.rel_kaiPiao_date = Utils.castView(view, R.id.rel_kaiPiao_date, "field 'rel_kaiPiao_date'", RelativeLayout.class);
        kaiPiaoDateView = view;
        // Debouncing drops rapid repeat taps, which matters most for the query button, where each
        // accepted tap starts a network request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view itself is passed through, because onClick chooses its branch
                // from v.getId().
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onClick'");
        target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", TextView.class);
        queryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // text_kaiPiao_time has no listener here. Its value changes through init's default date
        // and the date picker.
        target.text_kaiPiao_time = Utils.findRequiredViewAsType(source, R.id.text_kaiPiao_time, "field 'text_kaiPiao_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ic_annul, "field 'icAnnul' and method 'onClick'");
        target.icAnnul = Utils.castView(view, R.id.ic_annul, "field 'icAnnul'", ImageView.class);
        annulView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_annul2, "field 'icAnnul2' and method 'onClick'");
        target.icAnnul2 = Utils.castView(view, R.id.ic_annul2, "field 'icAnnul2'", ImageView.class);
        annul2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two layouts whose visibility the query callback toggles between the content and
        // no-data states.
        target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
        target.lyNodata = Utils.findRequiredViewAsType(source, R.id.ly_nodata, "field 'lyNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BillsQueryActivity target = this.target;
        // Guards against double unbinding, which would otherwise fail on the already-nulled view
        // references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means any later use of them in the activity fails fast rather than
        // touching detached views.
        target.edit_bill_code = null;
        target.edit_bill_numb = null;
        target.rel_kaiPiao_date = null;
        target.btn_query = null;
        target.text_kaiPiao_time = null;
        target.img_back = null;
        target.tv_title = null;
        target.icAnnul = null;
        target.icAnnul2 = null;
        target.lyContent = null;
        target.lyNodata = null;

        // Detaching the listeners ensures the views no longer hold closures that reference the
        // activity after unbinding.
        kaiPiaoDateView.setOnClickListener(null);
        kaiPiaoDateView = null;
        queryButtonView.setOnClickListener(null);
        queryButtonView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        annulView.setOnClickListener(null);
        annulView = null;
        annul2View.setOnClickListener(null);
        annul2View = null;
    }
}
