/*
 * Binds the fragment's recyclerView and ptrDefaultFrameLayout fields to views found by id in the
 * given source view, and clears them again on unbind. Both views are required, and the quoted
 * field names identify which one failed to bind.
 */
package com.example.xixincontract.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

public class ContractHomeFragment_ViewBinding implements Unbinder {
  private ContractHomeFragment target;

  @UiThread
  public ContractHomeFragment_ViewBinding(ContractHomeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ptrDefaultFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrDefaultFrameLayout, "field 'ptrDefaultFrameLayout'", PtrDefaultFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractHomeFragment target = this.target;
    // The first unbind sets target to null, so a second call throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the bound views after
    // unbinding.
    target.recyclerView = null;
    target.ptrDefaultFrameLayout = null;
  }
}
