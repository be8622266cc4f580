/*
 * Wires a SettingActivity to its inflated layout. The constructor looks up each required view
 * under the source view and stores the typed reference in the activity's field. It also gives
 * every tappable view a debouncing click listener. Each tap, whether on a settings row, a toggle
 * icon, the exit text, the return area or a face-setting row, is forwarded to the single
 * target.onclick(View). The views that carry listeners are also kept in this object's own fields
 * so unbind() can detach them. unbind() must come after the constructor and may run only once;
 * after it, the activity's view fields are null.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

/**
 * One instance serves one activity instance; target is non-null from construction until unbind(),
 * which uses it as the already-unbound marker.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;
    /**
     * Each of these View fields holds a view that received a click listener, so unbind() can still
     * reach it to remove the listener. Four of them (exit, return and the two face layouts) have
     * no matching field in the activity at all.
     */
    private View changepwdView;
    private View updateView;
    private View clearView;
    private View shareView;
    private View downloadView;
    private View shutView;
    private View pushMessageView;
    private View opencvView;
    private View faceSignView;
    private View showAllView;
    private View changeView;
    private View exitView;
    private View returnView;
    private View faceSignLayoutView;
    private View faceLoginLayoutView;

    /**
     * source is the root whose descendants are searched. findRequiredView and
     * findRequiredViewAsType throw an exception naming the quoted field or method when an id is
     * absent, so a layout missing any of these ids cannot be bound at all.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Views with no click handling are fetched and cast in one step; the quoted text is used
        // only in the error message.
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ImageView.class);
        // Views that are both a field and a click target are fetched once as a plain View. That
        // one reference is then cast for the field, saved for unbind and given the listener.
        // castView throws if the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.changepwd_layout, "field 'changepwdLayout' and method 'onclick'");
        target.changepwdLayout = Utils.castView(view, R.id.changepwd_layout, "field 'changepwdLayout'", RelativeLayout.class);
        changepwdView = view;
        // Every listener in this constructor calls the same onclick, so the activity must tell
        // taps apart by v.getId(). The debouncing base class ignores a click that arrives before
        // the main thread has finished with the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.update_layout, "field 'updateLayout' and method 'onclick'");
        target.updateLayout = Utils.castView(view, R.id.update_layout, "field 'updateLayout'", RelativeLayout.class);
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
        target.tempSize = Utils.findRequiredViewAsType(source, R.id.temp_size, "field 'tempSize'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.clear_layout, "field 'clearLayout' and method 'onclick'");
        target.clearLayout = Utils.castView(view, R.id.clear_layout, "field 'clearLayout'", RelativeLayout.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'onclick'");
        target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", RelativeLayout.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.download_layout, "field 'downloadLayout' and method 'onclick'");
        target.downloadLayout = Utils.castView(view, R.id.download_layout, "field 'downloadLayout'", RelativeLayout.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.shut = Utils.findRequiredViewAsType(source, R.id.shut, "field 'shut'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.shut_layout, "field 'shutLayout' and method 'onclick'");
        target.shutLayout = Utils.castView(view, R.id.shut_layout, "field 'shutLayout'", RelativeLayout.class);
        shutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // These toggles are ImageViews rather than rows, so the cast targets ImageView and tapping
        // the icon itself triggers onclick.
        view = Utils.findRequiredView(source, R.id.ic_pushmessage, "field 'icPushMessage' and method 'onclick'");
        target.icPushMessage = Utils.castView(view, R.id.ic_pushmessage, "field 'icPushMessage'", ImageView.class);
        pushMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_is_opencv, "field 'ic_is_opencv' and method 'onclick'");
        target.ic_is_opencv = Utils.castView(view, R.id.ic_is_opencv, "field 'ic_is_opencv'", ImageView.class);
        opencvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_face_sign, "field 'ic_face_sign' and method 'onclick'");
        target.ic_face_sign = Utils.castView(view, R.id.ic_face_sign, "field 'ic_face_sign'", ImageView.class);
        faceSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_show_all, "field 'ic_show_all' and method 'onclick'");
        target.ic_show_all = Utils.castView(view, R.id.ic_show_all, "field 'ic_show_all'", ImageView.class);
        showAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // now_bbh, like tempSize and tvPhone, is a display-only TextView and gets no listener.
        target.now_bbh = Utils.findRequiredViewAsType(source, R.id.now_bbh, "field 'now_bbh'", TextView.class);
        view = Utils.findRequiredView(source, R.id.change_layout, "field 'changeLayout' and method 'onclick'");
        target.changeLayout = Utils.castView(view, R.id.change_layout, "field 'changeLayout'", RelativeLayout.class);
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // From here on the views are click targets only. The activity has no field for them, so
        // the description names just the method and no castView is needed.
        view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onclick'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_return, "method 'onclick'");
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_face_sign, "method 'onclick'");
        faceSignLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_face_login, "method 'onclick'");
        faceLoginLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    /**
     * Reading target into a local before clearing this.target lets the rest of the method use it.
     * A repeated call then sees null and throws instead of touching cleared fields.
     */
    public void unbind() {
        SettingActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Clearing the activity's fields drops its references into the view tree; activity
            // code that reads them afterwards gets null.
            target.icHeadleft = null;
            target.tvHeadmiddle = null;
            target.icHeadright = null;
            target.pwd = null;
            target.changepwdLayout = null;
            target.update = null;
            target.updateLayout = null;
            target.clear = null;
            target.tempSize = null;
            target.right = null;
            target.clearLayout = null;
            target.share = null;
            target.shareLayout = null;
            target.download = null;
            target.downloadLayout = null;
            target.shut = null;
            target.shutLayout = null;
            target.icPushMessage = null;
            target.ic_is_opencv = null;
            target.ic_face_sign = null;
            target.ic_show_all = null;
            target.now_bbh = null;
            target.changeLayout = null;
            target.tvPhone = null;
            // Listeners are removed through the locally kept views, including the four with no
            // activity field, so no view keeps a listener that points back at the activity. Each
            // field is nulled right after its listener is removed.
            changepwdView.setOnClickListener((View.OnClickListener) null);
            changepwdView = null;
            updateView.setOnClickListener((View.OnClickListener) null);
            updateView = null;
            clearView.setOnClickListener((View.OnClickListener) null);
            clearView = null;
            shareView.setOnClickListener((View.OnClickListener) null);
            shareView = null;
            downloadView.setOnClickListener((View.OnClickListener) null);
            downloadView = null;
            shutView.setOnClickListener((View.OnClickListener) null);
            shutView = null;
            pushMessageView.setOnClickListener((View.OnClickListener) null);
            pushMessageView = null;
            opencvView.setOnClickListener((View.OnClickListener) null);
            opencvView = null;
            faceSignView.setOnClickListener((View.OnClickListener) null);
            faceSignView = null;
            showAllView.setOnClickListener((View.OnClickListener) null);
            showAllView = null;
            changeView.setOnClickListener((View.OnClickListener) null);
            changeView = null;
            exitView.setOnClickListener((View.OnClickListener) null);
            exitView = null;
            returnView.setOnClickListener((View.OnClickListener) null);
            returnView = null;
            faceSignLayoutView.setOnClickListener((View.OnClickListener) null);
            faceSignLayoutView = null;
            faceLoginLayoutView.setOnClickListener((View.OnClickListener) null);
            faceLoginLayoutView = null;
        }
    }
}
