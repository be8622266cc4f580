/*
 * Connects RealNameOCRPicActivity's back, title, next and two card-image views to its fields.
 * Clicks on back, next, img_up and img_below are sent to the activity's onClick. Each clickable
 * view is also kept here so that unbind can remove its listener and clear the activity's
 * references.
 */
package com.example.sealsignbao.realname;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class RealNameOCRPicActivity_ViewBinding implements Unbinder {
    private RealNameOCRPicActivity target;

    private View viewImgBack;
    private View viewTvRight;
    private View viewImgUp;
    private View viewImgBelow;

    public RealNameOCRPicActivity_ViewBinding(RealNameOCRPicActivity target) {
        // Looks views up under the window's decor view, so the content view must already be set.
        // Any required id that is missing makes the lookup throw with the quoted description.
        this(target, target.getWindow().getDecorView());
    }

    public RealNameOCRPicActivity_ViewBinding(final RealNameOCRPicActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_title only fills a field; it gets no click listener, so no view is kept for it.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_up, "field 'img_up' and method 'onClick'");
        target.img_up = Utils.castView(view, R.id.img_up, "field 'img_up'", ImageView.class);
        viewImgUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_below, "field 'img_below' and method 'onClick'");
        target.img_below = Utils.castView(view, R.id.img_below, "field 'img_below'", ImageView.class);
        viewImgBelow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameOCRPicActivity target = this.target;
        // The first unbind cleared target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.tv_title = null;
        target.tv_right = null;
        target.img_up = null;
        target.img_below = null;

        // Detaching the listeners stops these views from calling onClick on the activity after
        // unbinding.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewImgUp.setOnClickListener(null);
        viewImgUp = null;
        viewImgBelow.setOnClickListener(null);
        viewImgBelow = null;
    }
}
