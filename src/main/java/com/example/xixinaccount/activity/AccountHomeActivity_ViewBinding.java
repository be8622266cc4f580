/*
 * Binds AccountHomeActivity to its layout. It finds the back arrow and title views, stores them in
 * the activity, and attaches debouncing click listeners that each call the activity's onClick. The
 * six ly_ tiles are needed only for clicks, so they live in this object rather than in the
 * activity. unbind detaches every listener and nulls every reference, and may run only once.
 */
package com.example.xixinaccount.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class AccountHomeActivity_ViewBinding implements Unbinder {
  private AccountHomeActivity target;

  private View imgBackView;

  private View lyAddView;

  private View lySysView;

  private View lyMyapplyView;

  private View lyMytaskView;

  private View lyCacheView;

  private View lyFolderView;

  /**
   * Every lookup is required, so the layout must hold all nine ids or construction throws
   * IllegalStateException.
   */
  public AccountHomeActivity_ViewBinding(AccountHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is bound as a field only and gets no listener, so this binding sends none of its
    // taps to onClick.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The description names only the method because this view has no activity field; its sole
    // reference lives in lyAddView.
    view = Utils.findRequiredView(source, R.id.ly_add, "method 'onClick'");
    lyAddView = view;
    // Uses the same debounced forwarding as the back arrow, and the debounce flag is shared, so a
    // quick second tap on a different tile is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sys, "method 'onClick'");
    lySysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_myapply, "method 'onClick'");
    lyMyapplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mytask, "method 'onClick'");
    lyMytaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_cache, "method 'onClick'");
    lyCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_folder, "method 'onClick'");
    lyFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local and then clears it, so a repeated unbind throws instead of
    // running twice.
    AccountHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.tv_right = null;

    // Each listener holds the activity captured from the constructor, so removing them is what
    // lets the views stop referencing it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    lyAddView.setOnClickListener(null);
    lyAddView = null;
    lySysView.setOnClickListener(null);
    lySysView = null;
    lyMyapplyView.setOnClickListener(null);
    lyMyapplyView = null;
    lyMytaskView.setOnClickListener(null);
    lyMytaskView = null;
    lyCacheView.setOnClickListener(null);
    lyCacheView = null;
    lyFolderView.setOnClickListener(null);
    lyFolderView = null;
  }
}
