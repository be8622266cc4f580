/*
 * Wraps one inflated row and caches each child view after its first lookup in a SparseArray keyed
 * by id, so repeated binds skip findViewById. Each setter looks the view up through getView, casts
 * it to the type it needs and returns this, so calls chain. Several methods are second names that
 * forward to another setter. Images from files are loaded through Glide with the holder's context.
 */
package com.gj.base.lib.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Holder of one list row: finds the row's views by id once, and sets their text, images,
 * visibility and clicks.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    /**
     * Id-to-view cache filled lazily by getView; an id that is not found is stored as null and
     * looked up again next time.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static ViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // Inflated against parent without attaching, so the row gets layout params from parent and
        // the RecyclerView adds it itself.
        return new ViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the view, or a ClassCastException is
        // thrown where the result is assigned.
        return (V) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * colorRes is a colour resource (R.color.x), as every caller passes.
     */
    public ViewHolder setTextColor(int viewId, int colorRes) {
        TextView tv = getView(viewId);
        tv.setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        return setTextColor(viewId, colorRes);
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setVisible(int viewId, int visibility) {
        return setVisibility(viewId, visibility);
    }

    public ViewHolder setBackground(int viewId, int drawableRes) {
        getView(viewId).setBackgroundResource(drawableRes);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView iv = getView(viewId);
        iv.setImageDrawable(drawable);
        return this;
    }

    /**
     * Shows the image file at path.
     */
    public ViewHolder setImagePath(int viewId, String path) {
        ImageView iv = getView(viewId);
        // The path is wrapped in a File, so it must be a local file path.
        Glide.with(context).load(new File(path)).into(iv);
        return this;
    }

    public ViewHolder setImageFile(int viewId, String path) {
        return setImagePath(viewId, path);
    }

    /**
     * Shows the image file at path, or the placeholder when there is no path.
     */
    public ViewHolder setImageWithPlaceholder(int viewId, String path, int placeholderRes) {
        // An empty or null path shows the placeholder directly, without Glide.
        if (TextUtils.isEmpty(path)) {
            return setImageResource(viewId, placeholderRes);
        }
        ImageView iv = getView(viewId);
        // The placeholder shows while loading and also when the load fails.
        Glide.with(context).load(new File(path)).placeholder(placeholderRes).error(placeholderRes).into(iv);
        return this;
    }

    public ViewHolder setImageWithDefault(int viewId, String path, int defaultRes) {
        return setImageWithPlaceholder(viewId, path, defaultRes);
    }

    public ViewHolder setProgress(int viewId, int progress) {
        ProgressBar bar = getView(viewId);
        // progress is in the bar's own range, from 0 to its max.
        bar.setProgress(progress);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
