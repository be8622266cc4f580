/*
 * Connects RegisterActivity's annotated fields and click handler to the views in a given layout
 * root. The constructor finds each required view, casts it, stores it in the activity's field, and
 * gives each clickable view a DebouncingOnClickListener that forwards to the activity's onclick.
 * It also keeps its own references to those six clickable views so unbind can later detach their
 * listeners. unbind clears the activity's fields, the listeners and its own target, and may run
 * only once.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.EditTextWithDelete;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the end of unbind; a null value here tells unbind that the bindings have already
     * been released.
     */
    private RegisterActivity target;
    private View registerView;
    private View tvCodeView;
    private View tvProtocolView;
    private View showPwdView;
    private View hidePwdView;
    private View backView;

    /**
     * Lookups use the required-view helpers, and their description strings name the field and
     * method used in the error when a view id is missing from the layout.
     */
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is looked up once, then used both for the field assignment and for
        // the listener set just below.
        view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onclick'");
        target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
        registerView = view;
        // The debouncing listener ignores a click that comes in right after one it has just
        // handled, so a quick double tap on Register does not start two captcha checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onclick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // These fields only get a view assigned and no listener, so no reference to them is kept
        // here for unbind.
        target.etUser = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etUser'", EditTextWithDelete.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditTextWithDelete.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextWithDelete.class);
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onclick'");
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        tvProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ic_showpwd, "field 'icShowPwd' and method 'onclick'");
        target.icShowPwd = Utils.castView(view, R.id.ic_showpwd, "field 'icShowPwd'", ImageView.class);
        showPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_hidepwd, "field 'icHidePwd' and method 'onclick'");
        target.icHidePwd = Utils.castView(view, R.id.ic_hidepwd, "field 'icHidePwd'", ImageView.class);
        hidePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onclick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_tishi_phone = Utils.findRequiredViewAsType(source, R.id.tv_tishi_phone, "field 'tv_tishi_phone'", TextView.class);
        target.tv_tishi_capcha = Utils.findRequiredViewAsType(source, R.id.tv_tishi_capcha, "field 'tv_tishi_capcha'", TextView.class);
        target.tv_tishi_pwd = Utils.findRequiredViewAsType(source, R.id.tv_tishi_pwd, "field 'tv_tishi_pwd'", TextView.class);
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.layout_register, "field 'mInputLayout'", LinearLayout.class);
        target.mArrow = Utils.findRequiredViewAsType(source, R.id.input_arrow, "field 'mArrow'", ImageButton.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local variable so the null check and the clearing below all use
        // the same reference.
        RegisterActivity target = this.target;
        // A second call fails instead of quietly succeeding, because target was set to null by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.register = null;
        target.tvCode = null;
        target.etUser = null;
        target.etPwd = null;
        target.etCode = null;
        target.tvProtocol = null;
        target.icShowPwd = null;
        target.icHidePwd = null;
        target.img_back = null;
        target.tv_title = null;
        target.tv_tishi_phone = null;
        target.tv_tishi_capcha = null;
        target.tv_tishi_pwd = null;
        target.mInputLayout = null;
        target.mArrow = null;

        // Removing the listeners stops them from calling onclick on the activity after unbind; the
        // held views are cleared right after.
        registerView.setOnClickListener(null);
        registerView = null;
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        tvProtocolView.setOnClickListener(null);
        tvProtocolView = null;
        showPwdView.setOnClickListener(null);
        showPwdView = null;
        hidePwdView.setOnClickListener(null);
        hidePwdView = null;
        backView.setOnClickListener(null);
        backView = null;

        // Set last, so a second unbind call hits the check above.
        this.target = null;
    }
}
