/*
 * Connects SelectAccountTypeActivity's fields to views found by id in the inflated layout. It
 * routes clicks on the back button and on the search clear icon through debouncing listeners to
 * the activity's onClick. unbind drops the field references and detaches both listeners, and a
 * second call throws.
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
import com.example.yumingoffice.uitl.UitlEditText;

public class SelectAccountTypeActivity_ViewBinding implements Unbinder {
	private SelectAccountTypeActivity target;

	private View backView;
	private View clearView;

	public SelectAccountTypeActivity_ViewBinding(SelectAccountTypeActivity target, View source) {
		this.target = target;

		View view;
		// The required lookup throws if the layout has no view with this id, so a layout missing a
		// bound view fails as soon as binding runs.
		view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
		target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
		// Keeps the view so unbind can remove its click listener later.
		backView = view;
		backView.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.add_etSearch =Utils.findRequiredViewAsType(source,R.id.add_etSearch, "field 'add_etSearch'",UitlEditText.class);
		view = Utils.findRequiredView(source, R.id.ic_annul, "field 'ic_annul' and method 'onClick'");
		target.ic_annul = Utils.castView(view, R.id.ic_annul, "field 'ic_annul'", ImageView.class);
		clearView = view;
		clearView.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	public void unbind() {
		SelectAccountTypeActivity target = this.target;
		// A null target means unbind already ran, so a second call fails here instead of touching
		// cleared fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.img_back = null;
		target.tv_title = null;
		target.tv_right = null;
		target.recyclerView = null;
		target.add_etSearch = null;
		target.ic_annul = null;


		// Removes the listeners so the views no longer call into the unbound activity.
		backView.setOnClickListener(null);
		backView = null;
		clearView.setOnClickListener(null);
		clearView = null;
	}
}
