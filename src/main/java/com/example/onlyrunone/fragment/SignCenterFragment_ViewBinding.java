/*
 * Assigns SignCenterFragment's company-register image from a root view, throwing if the id is
 * absent or is not an ImageView; unbind clears it once and throws if called again.
 */
package com.example.onlyrunone.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SignCenterFragment_ViewBinding implements Unbinder {
    private SignCenterFragment target;

    public SignCenterFragment_ViewBinding(SignCenterFragment target, View source) {
        this.target = target;

        target.ly_company_register = Utils.findRequiredViewAsType(source, R.id.ly_company_register, "field 'ly_company_register'", ImageView.class);
    }

    @Override
    public void unbind() {
        SignCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ly_company_register = null;
    }
}
