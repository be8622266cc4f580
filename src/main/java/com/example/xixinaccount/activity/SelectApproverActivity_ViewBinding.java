/*
 * Connects SelectApproverActivity's back button, title, right text, pull-to-refresh layout and
 * recycler view to its fields. Only the back button gets a click listener, which is debounced and
 * calls the activity's onClick. unbind clears all five fields and the listener, and a second call
 * throws.
 */
package com.example.xixinaccount.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

public class SelectApproverActivity_ViewBinding implements Unbinder {
	private SelectApproverActivity target;

	/**
	 * Only the back button is kept, because it is the one view whose click listener must be
	 * removed on unbind.
	 */
	private View backView;

	public SelectApproverActivity_ViewBinding(SelectApproverActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
		target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
		backView = view;
		backView.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
		// Binding fails at once if the layout lacks the refresh layout or the recycler view, since
		// both lookups are required.
		target.ptrDefaultFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrDefaultFrameLayout, "field 'ptrDefaultFrameLayout'", PtrDefaultFrameLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	public void unbind() {
		SelectApproverActivity target = this.target;
		// Guards against a second unbind after the fields are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ptrDefaultFrameLayout = null;
		target.recyclerView = null;
		target.img_back = null;
		target.tv_title = null;
		target.tv_right = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
