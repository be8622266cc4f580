/*
 * Connects IdentityCardInfoActivity to its layout for ButterKnife. The constructor looks up each
 * required view in source, assigns it to the matching field of target, and routes seven clickable
 * views to target.onClick through debouncing listeners. unbind reverses this by nulling the fields
 * and detaching every listener, and it may run only once per binding.
 */
package com.example.sealsignbao.realname;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

/**
 * Keeps the target and each clickable view, so unbind can detach exactly the listeners set here.
 */
public class IdentityCardInfoActivity_ViewBinding implements Unbinder {
    private IdentityCardInfoActivity target;

    private View view2131298305;
    private View view2131296900;
    private View view2131297389;
    private View view2131297424;
    private View view2131297432;
    private View view2131297416;
    private View view2131297392;

    public IdentityCardInfoActivity_ViewBinding(IdentityCardInfoActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set, or the
        // required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public IdentityCardInfoActivity_ViewBinding(final IdentityCardInfoActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from source; the quoted text names the
        // field in that error message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_right is both a bound field and a click target, so it is looked up once and the same
        // view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131298305 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to doClick, so a
        // quick double tap on submit normally reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
        target.edit_idcard = Utils.findRequiredViewAsType(source, R.id.edit_idcard, "field 'edit_idcard'", EditText.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.edit_nation = Utils.findRequiredViewAsType(source, R.id.edit_nation, "field 'edit_nation'", EditText.class);
        target.tv_birthDate = Utils.findRequiredViewAsType(source, R.id.tv_birthDate, "field 'tv_birthDate'", TextView.class);
        target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", EditText.class);
        target.edit_issuingAuthority = Utils.findRequiredViewAsType(source, R.id.edit_issuingAuthority, "field 'edit_issuingAuthority'", EditText.class);
        target.tv_issuingDate = Utils.findRequiredViewAsType(source, R.id.tv_issuingDate, "field 'tv_issuingDate'", TextView.class);
        target.tv_expiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiryDate, "field 'tv_expiryDate'", TextView.class);
        // img_back has no field in the activity, so only the view is kept for removing its
        // listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view2131296900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_address, "method 'onClick'");
        view2131297389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_gender, "method 'onClick'");
        view2131297424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_issuingDate, "method 'onClick'");
        view2131297432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_expiryDate, "method 'onClick'");
        view2131297416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_birthDate, "method 'onClick'");
        view2131297392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        IdentityCardInfoActivity target = this.target;
        // A second call fails fast, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.tv_title = null;
        target.tv_right = null;
        target.edit_name = null;
        target.edit_idcard = null;
        target.tv_gender = null;
        target.edit_nation = null;
        target.tv_birthDate = null;
        target.edit_address = null;
        target.edit_issuingAuthority = null;
        target.tv_issuingDate = null;
        target.tv_expiryDate = null;

        // Each listener is removed before its reference is dropped, so those views can no longer
        // call into the old target.
        view2131298305.setOnClickListener(null);
        view2131298305 = null;
        view2131296900.setOnClickListener(null);
        view2131296900 = null;
        view2131297389.setOnClickListener(null);
        view2131297389 = null;
        view2131297424.setOnClickListener(null);
        view2131297424 = null;
        view2131297432.setOnClickListener(null);
        view2131297432 = null;
        view2131297416.setOnClickListener(null);
        view2131297416 = null;
        view2131297392.setOnClickListener(null);
        view2131297392 = null;
    }
}
