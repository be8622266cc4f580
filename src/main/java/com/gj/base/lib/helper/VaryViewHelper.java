/*
 * On the first show, the helper records the content view's parent, layout params and child index.
 * Every later state removes whatever sits at that index and adds the new view there with the same
 * params. currentView tracks what is shown, so restore only swaps when another view is in place.
 */
package com.gj.base.lib.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gj.base.lib.R;

/**
 * Swaps a screen's content view, in its place in the parent, for a loading, network error or
 * empty view, and back (restore).
 */
public class VaryViewHelper {

    private final View contentView;
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public VaryViewHelper(View contentView) {
        this.contentView = contentView;
        this.currentView = contentView;
    }

    private void showLayout(View view) {
        // These are captured once, so the content view must already have a parent at the first
        // show. The index stays right only while the children before it don't change.
        if (parentView == null) {
            parentView = (ViewGroup) contentView.getParent();
            params = contentView.getLayoutParams();
            viewIndex = parentView.indexOfChild(contentView);
        }
        // Loading, error and empty views are inflated fresh on each call, so they always replace
        // the current view. Only restore can do nothing.
        if (currentView != view) {
            parentView.removeViewAt(viewIndex);
            parentView.addView(view, viewIndex, params);
            currentView = view;
        }
    }

    private View inflate(int layoutId, String msg, View.OnClickListener listener) {
        // The view is inflated with no root; the content view's saved params are the ones applied
        // when it is added.
        View view = LayoutInflater.from(contentView.getContext()).inflate(layoutId, null);
        if (msg != null) {
            ((TextView) view.findViewById(R.id.tv_vary_msg)).setText(msg);
        }
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        return view;
    }

    public void showLoading() {
        showLayout(inflate(R.layout.lib_vary_loading, null, null));
    }

    public void showNetworkError(View.OnClickListener listener) {
        showLayout(inflate(R.layout.lib_vary_error, null, listener));
    }

    public void showEmpty(String msg, View.OnClickListener listener) {
        showLayout(inflate(R.layout.lib_vary_empty, msg, listener));
    }

    public void showEmpty(String msg) {
        showEmpty(msg, null);
    }

    public void restore() {
        showLayout(contentView);
    }
}
