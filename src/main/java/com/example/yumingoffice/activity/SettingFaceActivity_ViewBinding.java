/*
 * Wires a SettingFaceActivity to its layout. The constructor finds the three header views and the
 * two toggle icons by id and stores them in the activity's fields. It also gives the two toggles
 * and the return area a debouncing listener that calls target.onclick(View). The three views that
 * carry listeners are kept here so unbind() can detach them. unbind() may run only once and throws
 * on a second call.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SettingFaceActivity_ViewBinding implements Unbinder {
    private SettingFaceActivity target;
    private View faceLoginView;
    private View faceSignView;
    private View returnView;

    /**
     * If any of the six ids is missing from source, or a toggle is not an ImageView, the lookup
     * throws with the quoted description.
     */
    public SettingFaceActivity_ViewBinding(final SettingFaceActivity target, View source) {
        this.target = target;

        View view;
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ic_face_login, "field 'ic_face_login' and method 'onclick'");
        target.ic_face_login = Utils.castView(view, R.id.ic_face_login, "field 'ic_face_login'", ImageView.class);
        faceLoginView = view;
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
        // layout_return has no activity field; only its click is bound, and onclick finishes the
        // activity for this id.
        view = Utils.findRequiredView(source, R.id.layout_return, "method 'onclick'");
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    /**
     * this.target is cleared first so it doubles as the already-unbound marker. The activity's
     * fields and the listeners are then dropped, so the views no longer call into the activity.
     */
    public void unbind() {
        SettingFaceActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.icHeadleft = null;
            target.tvHeadmiddle = null;
            target.icHeadright = null;
            target.ic_face_login = null;
            target.ic_face_sign = null;
            faceLoginView.setOnClickListener((View.OnClickListener) null);
            faceLoginView = null;
            faceSignView.setOnClickListener((View.OnClickListener) null);
            faceSignView = null;
            returnView.setOnClickListener((View.OnClickListener) null);
            returnView = null;
        }
    }
}
