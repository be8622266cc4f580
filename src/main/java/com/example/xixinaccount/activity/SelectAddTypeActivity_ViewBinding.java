/*
 * Connects SelectAddTypeActivity's back button, title and right text to their fields. It routes
 * clicks on the back button and the three choice views to the activity's onClick through
 * debouncing listeners. The choice views are click targets only, so they have no fields on the
 * activity. unbind clears the fields and detaches all four listeners, and a second call throws.
 */
package com.example.xixinaccount.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SelectAddTypeActivity_ViewBinding implements Unbinder {
	private SelectAddTypeActivity target;

	private View backView;
	/**
	 * These views are stored only so unbind can detach their click listeners. The activity itself
	 * never holds them.
	 */
	private View typeName1View;
	private View typeName2View;
	private View typeName3View;

	public SelectAddTypeActivity_ViewBinding(SelectAddTypeActivity target, View source) {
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
		// The message names only the method, because this id has no bound field. Binding still
		// fails if the view is missing.
		view = Utils.findRequiredView(source, R.id.tv_typeName1, "method 'onClick'");
		typeName1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_typeName2, "method 'onClick'");
		typeName2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_typeName3, "method 'onClick'");
		typeName3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	public void unbind() {
		SelectAddTypeActivity target = this.target;
		// Guards against calling unbind twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.img_back = null;
		target.tv_title = null;
		target.tv_right = null;

		// Detaches each listener and drops the reference, so none of the four views keeps calling
		// into the finished activity.
		backView.setOnClickListener(null);
		backView = null;
		typeName1View.setOnClickListener(null);
		typeName1View = null;
		typeName2View.setOnClickListener(null);
		typeName2View = null;
		typeName3View.setOnClickListener(null);
		typeName3View = null;
	}
}
